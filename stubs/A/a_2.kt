/* Stand-in for material3 ColorDarkTokens (internal): the slots of darkColorScheme() as packed colours. */
package A

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

class a_2 private constructor() {
    companion object {
        private val scheme = darkColorScheme()

        private fun packed(c: Color) = c.value.toLong()

        @JvmField val a = packed(scheme.error)
        @JvmField val b = packed(scheme.errorContainer)
        @JvmField val c = packed(scheme.inverseOnSurface)
        @JvmField val d = packed(scheme.inversePrimary)
        @JvmField val e = packed(scheme.inverseSurface)
        @JvmField val f = packed(scheme.onBackground)
        @JvmField val g = packed(scheme.onError)
        @JvmField val h = packed(scheme.onErrorContainer)
        @JvmField val i = packed(scheme.onPrimary)
        @JvmField val j = packed(scheme.onPrimaryContainer)
        @JvmField val k = packed(scheme.onSecondary)
        @JvmField val l = packed(scheme.onSecondaryContainer)
        @JvmField val m = packed(scheme.onSurface)
        @JvmField val n = packed(scheme.onSurfaceVariant)
        @JvmField val o = packed(scheme.onTertiary)
        @JvmField val p = packed(scheme.onTertiaryContainer)
        @JvmField val q = packed(scheme.outline)
        @JvmField val r = packed(scheme.outlineVariant)
        @JvmField val s = packed(scheme.primaryContainer)
        @JvmField val t = packed(scheme.scrim)
        @JvmField val u = packed(scheme.secondary)
        @JvmField val v = packed(scheme.secondaryContainer)
        @JvmField val w = packed(scheme.surfaceBright)
        @JvmField val x = packed(scheme.surfaceContainer)
        @JvmField val y = packed(scheme.surfaceContainerHigh)
        @JvmField val z = packed(scheme.surfaceContainerHighest)
        @JvmField val A_3 = packed(scheme.surfaceContainerLow)
        @JvmField val B = packed(scheme.surfaceContainerLowest)
        @JvmField val C = packed(scheme.surfaceDim)
        @JvmField val D = packed(scheme.surfaceVariant)
        @JvmField val E = packed(scheme.tertiary)
        @JvmField val F = packed(scheme.tertiaryContainer)
    }
}
