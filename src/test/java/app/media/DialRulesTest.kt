package app.media

import geometry.sectorIndex
import geometry.wrapAngle
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the dial rests on: which slice sits under the top pointer, and angle differences. */
class DialRulesTest {
    @Test
    fun sliceUnderThePointer() {
        // Eight slices of 45°, slice i drawn at i·45° + turn, clockwise from the top.
        assertEquals(listOf(0, 1, 7, 1, 0, 1, 4), listOf(0f, -45f, 45f, -405f, -22f, -23f, 180f).map { sectorIndex(8, it) })
        // A tapped slice snaps to -i·sector, which puts it under the pointer, on every ring size.
        for (count in 1..12) for (i in 0 until count) assertEquals(i, sectorIndex(count, -i * 360f / count))
        // An empty ring has no slices and answers 0.
        assertEquals(0, sectorIndex(0, 123f))
    }

    @Test
    fun wrapAngleKeepsTheShortWayRound() {
        assertEquals(listOf(10f, -170f, 170f, 180f, 180f, 180f, -1f, 0f),
            listOf(10f, 190f, -190f, 180f, -180f, 540f, 359f, 720f).map { wrapAngle(it) })
    }
}
