/* Stand-in for material3 TypographyTokens (internal): the default Typography() styles, wrapped. */
package A

import androidx.compose.material3.Typography

class m_2 private constructor() {
    companion object {
        private val t = Typography()

        @JvmField val a = n0.u_2(t.bodyLarge)
        @JvmField val b = n0.u_2(t.bodyMedium)
        @JvmField val c = n0.u_2(t.bodySmall)
        @JvmField val i = n0.u_2(t.headlineSmall)
        @JvmField val j = n0.u_2(t.labelLarge)
        @JvmField val k = n0.u_2(t.labelMedium)
        @JvmField val l = n0.u_2(t.labelSmall)
        @JvmField val m = n0.u_2(t.titleLarge)
        @JvmField val n = n0.u_2(t.titleMedium)
    }
}
