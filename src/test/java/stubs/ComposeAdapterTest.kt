package stubs

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ComposeAdapterTest {
    @Test
    fun rowThroughTheRuntimeAdaptersLaysOutAndRecomposes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var size = IntSize.Zero
        val runs = IntArray(1)
        var tick by mutableIntStateOf(0)
        activity.setContent {
            val t = tick
            ComposeAdapterSample.row(N.l_2(Modifier.onSizeChanged { size = it }), runs, B.u_2.wrap(currentComposer), t)
        }
        ShadowLooper.idleMainLooper()
        val density = activity.resources.displayMetrics.density
        assertEquals(Math.round(30 * density), size.width)
        assertEquals(Math.round(20 * density), size.height)
        val before = runs[0]
        tick = 1
        ShadowLooper.idleMainLooper()
        assertTrue(runs[0] > before)
    }

    @Test
    fun providerAndConsumeWrapTheirValues() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val seen = arrayOfNulls<Any>(2)
        activity.setContent {
            ComposeAdapterSample.provider(seen, B.u_2.wrap(currentComposer), 0)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(LayoutDirection.Rtl, seen[0])
        val density = seen[1] as z0.b_2
        assertEquals(activity.resources.displayMetrics.density * 4f, density.F(4f), 0.001f)
    }

    @Test
    fun scrollStateAndRowContentBlockAreWrapped() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val seen = arrayOfNulls<Any>(2)
        activity.setContent {
            ComposeAdapterSample.column(seen, B.u_2.wrap(currentComposer), 0)
        }
        ShadowLooper.idleMainLooper()
        assertTrue(seen[0] is m.u0_2)
        assertTrue(seen[1] is p.O_2)
    }
}
