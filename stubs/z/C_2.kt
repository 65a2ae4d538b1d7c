/* Stand-in for androidx.compose.material3.IconKt (Icon-ww6aTOc with an ImageVector). */
package z

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class C_2 private constructor() {
    companion object {
        /** Icon(imageVector, contentDescription, modifier, tint); a null modifier is the defaulted slot. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(vector: X.e, contentDescription: String?, modifier: Any?, tint: Long, c: B.u_2, changed: Int) {
            val m = if (modifier == null) Modifier else N.l_2.unwrap(modifier)
            compose(c) { Icon(vector.real, contentDescription, m, Color(tint.toULong())) }
        }

        /** Runs a composable block with the real composer behind the wrapper. */
        @Suppress("UNCHECKED_CAST")
        private fun compose(c: B.u_2, block: @Composable () -> Unit) {
            (block as (Composer, Int) -> Unit).invoke(c.real, 0)
        }
    }
}
