/* Stand-in for androidx.compose.material3.ButtonColors: a wrapper with the four colours as fields. */
package z

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

class a_2(@JvmField val real: ButtonColors) {
    /**
     * Fields a to d hold the four colours' packed bits as Longs; ButtonColors itself exposes these
     * colours as Color properties.
     */
    @JvmField val a: Long = real.containerColor.value.toLong()
    @JvmField val b: Long = real.contentColor.value.toLong()
    @JvmField val c: Long = real.disabledContainerColor.value.toLong()
    @JvmField val d: Long = real.disabledContentColor.value.toLong()

    /** ButtonColors(container, content, disabledContainer, disabledContent) */
    constructor(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) : this(
        ButtonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()),
            Color(disabledContent.toULong()))
    )
}
