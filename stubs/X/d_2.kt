/* Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder (24dp material icon form) and the inlined materialPath. */
package X

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String, autoMirror: Boolean) {
    @JvmField val real = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** build() */
    fun b(): e = e(real.build())

    companion object {
        /** materialPath: addPath(nodes, NonZero, "", fill, 1f, null, 1f, 1f, Butt, Bevel, 1f). */
        @JvmStatic
        fun a(builder: d_2, nodes: Any, fill: T.F_2) {
            // The fill comes from the caller, while Compose's materialPath always fills with solid
            // black; the fill type and alphas are fixed here.
            @Suppress("UNCHECKED_CAST")
            builder.real.addPath(
                pathData = nodes as List<PathNode>,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = fill.real,
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
            )
        }
    }
}
