/*
 * Stand-in for four R8-merged classes under one name: DrawTransform (K rotate, N translate), the
 * SafeFlow of snapshotFlow (ctor from B.Y0_2), and the holders with an Object b (ctor(int)).
 */
package B

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

class A0_2 {
    @JvmField
    var b: Any? = null
    private var transform: DrawTransform? = null

    /** The flow of snapshotFlow { producer() } when given a B.Y0_2; otherwise a plain holder. */
    constructor(source: Any?) {
        b = if (source is Y0_2) snapshotFlow { source.producer.invoke() } else source
    }

    /** A holder made with an R8 merge id: 8 holds the video muxer's factory. */
    constructor(id: Int) {
        if (id == 8) b = S1.N_2()
    }

    /** The view of a real DrawTransform (made by D2.e). */
    constructor(transform: DrawTransform) {
        this.transform = transform
        b = transform
    }

    /** rotate(degrees, pivot) */
    fun K(degrees: Float, pivot: Long) {
        transform!!.rotate(degrees, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
    }

    /** translate(left, top) */
    fun N(left: Float, top: Float) {
        transform!!.translate(left, top)
    }
}
