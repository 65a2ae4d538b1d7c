package app.media

import androidx.compose.ui.graphics.Color

/** The app's colours, as packed Compose colours, for the light and the dark theme. */
object AppColors {
    private fun color(argb: Long) = Color(argb).value.toLong()

    @JvmField val danger = color(0xFFE5484D)
    @JvmField val warning = color(0xFFF5A524)
    @JvmField val success = color(0xFF30A46C)

    /** Surface, outline, primary and secondary text and accent of the light theme. */
    @JvmField val lightColors = listOf(0xFFFFFFFF, 0xFFD5DDEA, 0xFF0E1626, 0xFF5A6678, 0xFF00796B).map { color(it) }

    @JvmStatic fun surface(dark: Boolean) = if (dark) color(0xFF161E2C) else lightColors[0]
    @JvmStatic fun outline(dark: Boolean) = if (dark) color(0xFF2A3548) else lightColors[1]
    @JvmStatic fun textPrimary(dark: Boolean) = if (dark) color(0xFFF7FAFF) else lightColors[2]
    @JvmStatic fun textSecondary(dark: Boolean) = if (dark) color(0xFF9AA8BC) else lightColors[3]
    @JvmStatic fun accent(dark: Boolean) = if (dark) color(0xFF4FD1C5) else lightColors[4]
}
