package app.media

import android.graphics.Bitmap

/** Runs the gesture loop for [bitmap] with two handlers that share an index starting at -1. */
suspend fun c0.z_2.loadBitmap(
    bitmap: Bitmap,
    loadTask: B.i0,
) {
    val index = kotlin.jvm.internal.Ref.IntRef()
    index.element = -1
    // Both handlers get the same index holder, so a change made by one is seen by the other.
    val snap = CropSnapFunction(this, bitmap, index, loadTask, 0)
    val drag = CropDragFunction(this, bitmap, index, loadTask)
    n.J_2.e(
        this,
        n.B_2(
            snap,
            drag,
            n.A_2.s,
            n.A_2.r,
            null,
        ),
    )
}
