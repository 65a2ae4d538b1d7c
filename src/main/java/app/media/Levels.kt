package app.media

import kotlin.math.sqrt

private val RANKS = listOf("Rookie", "Operator", "Technician", "Engineer", "Architect", "Wizard", "Legend")

/** Level n covers 60·(n−1)² up to 60·n² points, so 0 points are level 1. */
fun levelForXp(xp: Int): Int {
    var level = sqrt(maxOf(0, xp) / 60.0).toInt() + 1
    // The square root can land a hair off an exact threshold; the thresholds decide.
    while (60 * level * level <= xp) level++
    while (level > 1 && 60 * (level - 1) * (level - 1) > xp) level--
    return level
}

/** The localized rank of a level; every level past the last rank keeps the last one. */
fun levelName(level: Int): String = LocalizedStrings.format(RANKS[(level - 1).coerceIn(0, RANKS.size - 1)])
