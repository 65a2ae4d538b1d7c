package app.media

/** The crop frame's corner handles, in the accent of the theme. */
object HandleColors {
    @JvmField val colors = listOf(AppColors.accent(false), AppColors.accent(true))

    @JvmStatic fun colorFor(dark: Boolean) = AppColors.accent(dark)
}
