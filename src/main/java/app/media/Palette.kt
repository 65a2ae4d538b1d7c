package app.media

import androidx.compose.ui.graphics.Color

/** The dial's colours: one per slice id, drawn from the app's colours. */
object Palette {
    /** Slice colours, in the order unknown ids pick them by hash. */
    @JvmField val colors = listOf(0xFF1565C0, 0xFF00897B, 0xFF7B1FA2, 0xFFEF6C00, 0xFFC62828, 0xFF2E7D32, 0xFF6D4C41, 0xFF00838F)
        .map { Color(it).value.toLong() }

    private val byId = mapOf(
        "jpg" to 0, "png" to 1, "webp" to 2, "heic" to 3, "pdf" to 4, "gif" to 5, "tiff" to 6, "bmp" to 7,
        "docx" to 0, "txt" to 6, "mp4" to 4, "m4a" to 1, "wav" to 2, "zip" to 7, "compress" to 1, "rotate" to 3,
    )

    @JvmField val burstColor = AppColors.accent(false)

    @JvmStatic fun cardBackground(dark: Boolean) = AppColors.surface(dark)
    @JvmStatic fun greyDark(dark: Boolean) = AppColors.accent(dark)
    @JvmStatic fun labelColor(dark: Boolean) = AppColors.textPrimary(dark)
    @JvmStatic fun outlineColor(dark: Boolean) = AppColors.outline(dark)

    /** The colour of a slice; dark themes get the same hue, lifted. */
    @JvmStatic fun colorFor(id: String, dark: Boolean): Long {
        val base = Color(colors[byId[id] ?: Math.floorMod(id.hashCode(), colors.size)].toULong())
        return if (dark) Color(base.red * 0.75f + 0.25f, base.green * 0.75f + 0.25f, base.blue * 0.75f + 0.25f).value.toLong() else base.value.toLong()
    }
}
