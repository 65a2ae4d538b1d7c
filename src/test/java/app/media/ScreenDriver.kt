package app.media

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTrace

/** Looks at and touches a started activity the way a person would: pictures, texts and fingers. */
class ScreenDriver(private val activity: Activity) {
    companion object {
        /** Frames every 16 ms of the clock, as on a phone, and no trace sections kept (the dial redraws every frame). */
        fun prepare() {
            // Compose keeps one UI dispatcher per thread, made with the Choreographer of the time;
            // Robolectric gives each test a new one, so the next composition makes its own again.
            Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher").getDeclaredField("currentThread")
                .apply { isAccessible = true }.let { (it.get(null) as ThreadLocal<*>).remove() }
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            ShadowTrace.setEnabled(false)
        }
    }

    private val density get() = activity.resources.displayMetrics.density
    private val root: View get() = activity.window.decorView

    /** Lets the screen settle: frames, animations and posted work. */
    fun settle(millis: Long = 1500) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            left -= 16
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun png(file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Every text and content description on screen, in drawing order. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.add(it) }
            node.children.forEach { walk(it) }
        }
        composeRoots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun event(action: Int, downTime: Long, x: Float, y: Float) {
        val e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x * density, y * density, 0)
        root.dispatchTouchEvent(e)
        e.recycle()
    }

    /** A tap at (x, y) dp. */
    fun tap(x: Float, y: Float) = press(x, y, 60)

    /** A finger held at (x, y) dp for [millis]. */
    fun press(x: Float, y: Float, millis: Long) {
        val down = SystemClock.uptimeMillis()
        event(MotionEvent.ACTION_DOWN, down, x, y)
        settle(millis)
        event(MotionEvent.ACTION_UP, down, x, y)
        settle()
    }

    /** A finger drawn from one point to another (dp) in [steps] moves over [millis]. */
    fun drag(x1: Float, y1: Float, x2: Float, y2: Float, steps: Int = 12, millis: Long = 300) {
        val down = SystemClock.uptimeMillis()
        event(MotionEvent.ACTION_DOWN, down, x1, y1)
        for (i in 1..steps) {
            settle(millis / steps)
            event(MotionEvent.ACTION_MOVE, down, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps)
        }
        event(MotionEvent.ACTION_UP, down, x2, y2)
        settle()
    }
}
