/* Stand-in for androidx.compose.material3.ColorScheme: a wrapper of the real scheme. */
package z

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Unlike ColorScheme, this wrapper is not itself a ColorScheme, so the real scheme sits in real
 * and wrap and unwrap convert between the two.
 */
class s_2(@JvmField val real: ColorScheme) {
    /** ColorScheme(36 colours), in the 1.3 slot order (primary … surfaceContainerLowest). */
    constructor(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
        error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
        outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceDim: Long, surfaceContainer: Long,
        surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
    ) : this(
        ColorScheme(
            c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary),
            c(secondary), c(onSecondary), c(secondaryContainer), c(onSecondaryContainer),
            c(tertiary), c(onTertiary), c(tertiaryContainer), c(onTertiaryContainer),
            c(background), c(onBackground), c(surface), c(onSurface), c(surfaceVariant),
            c(onSurfaceVariant), c(surfaceTint), c(inverseSurface), c(inverseOnSurface),
            c(error), c(onError), c(errorContainer), c(onErrorContainer), c(outline),
            c(outlineVariant), c(scrim), c(surfaceBright), c(surfaceDim), c(surfaceContainer),
            c(surfaceContainerHigh), c(surfaceContainerHighest), c(surfaceContainerLow),
            c(surfaceContainerLowest),
        )
    )

    companion object {
        // Each Long is taken as a Color's packed bits, the form Kotlin uses for the Color value
        // class on the JVM, not as an ARGB number like the one Color(Long) reads.
        private fun c(v: Long) = Color(v.toULong())

        /** lightColorScheme(primary, background, surface), for z.u_2.b (the function is mangled). */
        @JvmStatic
        fun light(primary: Long, background: Long, surface: Long): s_2 =
            s_2(lightColorScheme(primary = c(primary), background = c(background), surface = c(surface)))

        /** The ColorScheme read from LocalColorScheme, wrapped (a wrapper stays as it is). */
        @JvmStatic
        fun wrap(scheme: Any): s_2 = scheme as? s_2 ?: s_2(scheme as ColorScheme)

        /** The real ColorScheme behind a wrapper or a real one (null stays null). */
        @JvmStatic
        fun unwrap(scheme: Any?): ColorScheme? = if (scheme is s_2) scheme.real else scheme as ColorScheme?
    }
}
