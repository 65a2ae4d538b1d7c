package app.media

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTrace
import org.robolectric.util.ReflectionHelpers

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
/** Looks at and touches a started activity the way a person would: pictures, texts and fingers. */
class ScreenDriver(private val activity: Activity) {
    companion object {
        /** Frames every 16 ms of the clock, as on a phone, and no trace sections kept (the dial redraws every frame). */
        fun prepare() {
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            ShadowTrace.setEnabled(false)
            // Compose keeps its main-thread dispatcher in statics; a test that ended mid-frame
            // leaves it waiting for a message the looper reset dropped. Start the next one afresh.
            ReflectionHelpers.getStaticField<ThreadLocal<*>>(AndroidUiDispatcher::class.java, "currentThread").remove()
            val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            ReflectionHelpers.setField(main, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(main, "scheduledFrameDispatch", false)
            ReflectionHelpers.getStaticField<AtomicBoolean>(GlobalSnapshotManager::class.java, "sent").set(false)
        }
    }

    private val density get() = activity.resources.displayMetrics.density
    private val root: View get() = activity.window.decorView

    /** Lets the screen settle: frames, animations and posted work. */
    fun settle(millis: Long = 1500) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Compose lays out changed nodes when it draws, and nothing draws here: lay them out.
            windows().forEach { w -> composeRoots(w).forEach { it.measureAndLayoutForTest() } }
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

    /** The windows on screen, the activity's first, then dialogs. */
    private fun windows(): List<View> =
        listOf(root) + ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it !== root && it.isShown }

    /** Every text and content description on screen (dialogs last), in drawing order. */
    fun texts(): List<String> = nodes().map { it.third }

    private fun nodes(): List<Triple<View, SemanticsNode, String>> {
        val out = ArrayList<Triple<View, SemanticsNode, String>>()
        fun walk(window: View, node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(Triple(window, node, it.text)) }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.add(Triple(window, node, it)) }
            node.children.forEach { walk(window, it) }
        }
        windows().forEach { w -> composeRoots(w).forEach { walk(w, it.semanticsOwner.unmergedRootSemanticsNode) } }
        return out
    }

    /** Where the element tagged [tag] sits in the activity's window, in dp. */
    fun bounds(tag: String): RectF {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull { find(it) }
        val b = composeRoots(root).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }.boundsInWindow
        return RectF(b.left / density, b.top / density, b.right / density, b.bottom / density)
    }

    /** A tap on the middle of the last text or description on screen that is [text]. */
    fun tapText(text: String) {
        val (window, node) = nodes().lastOrNull { it.third == text && it.second.size.width > 0 } ?: error("\"$text\" is not on screen: ${nodes().map { it.third + " " + it.second.size + " " + it.second.layoutInfo.isPlaced }}")
        tap(window, node, text)
    }

    /** A tap on the [index]th switch on screen (dialogs last). */
    fun tapSwitch(index: Int) {
        val found = ArrayList<Pair<View, SemanticsNode>>()
        fun walk(window: View, node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) found.add(window to node)
            node.children.forEach { walk(window, it) }
        }
        windows().forEach { w -> composeRoots(w).forEach { walk(w, it.semanticsOwner.unmergedRootSemanticsNode) } }
        tap(found[index].first, found[index].second)
    }

    private fun tap(window: View, node: SemanticsNode, text: String = "") {
        val c = node.positionInWindow + Offset(node.size.width / 2f, node.size.height / 2f)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, c.x, c.y, 0)
            window.dispatchTouchEvent(e)
            e.recycle()
            settle(60)
        }
        settle()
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
        // Compose's pointer timeouts (the dial's hold) wait in real time, not on the looper's clock.
        if (millis > 100) {
            repeat(10) {
                Thread.sleep(20)
                settle(16)
            }
        }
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
