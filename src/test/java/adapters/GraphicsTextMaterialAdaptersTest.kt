/* Checks of the graphics, text, material3 and input adapters in stubs/ (colours, packing, drawing, composing). */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import android.os.Looper
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GraphicsTextMaterialAdaptersTest {
    @Test
    fun colours() {
        val c = T.k_2.b(0xFF112233L)
        assertEquals(Color(0xFF112233).value.toLong(), c)
        assertEquals(0xFF112233.toInt(), T.k_2.y(c))
        assertEquals(0.5f, T.o_2.d(T.o_2.b(0.5f, c)), 0.01f)
        assertEquals(0x11 / 255f, T.o_2.h(c), 0.001f)
        assertEquals(0x22 / 255f, T.o_2.g(c), 0.001f)
        assertEquals(0x33 / 255f, T.o_2.e(c), 0.001f)
        assertEquals(Color.Unspecified.value.toLong(), T.o_2.g)
        val sz = x2.a_2.b(3f, 4f)
        assertEquals(3f, S.f_2.d(sz)); assertEquals(4f, S.f_2.b(sz))
        val off = a.a_2.c(5f, 6f)
        assertEquals(5f, S.c_2.d(off)); assertEquals(6f, S.c_2.e(off))
        assertEquals(5f, geometry.Point.distance(geometry.Point.minus(a.a_2.c(4f, 5f), a.a_2.c(1f, 1f))), 0.001f)
        assertTrue(s0.y_2.unwrap(s0.y_2.w) == androidx.compose.ui.text.font.FontWeight.Bold)
        assertTrue(A.a_2.s != 0L && A.m_2.a.real.fontSize.value > 0)
    }

    @Test
    fun draws() {
        val image = ImageBitmap(20, 20)
        val canvas = androidx.compose.ui.graphics.Canvas(image)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(20f, 20f)) {
            val w = V.d_2(this)
            assertEquals(20f, S.f_2.d(w.c()))
            assertEquals(10f, S.c_2.d(w.v()))
            V.d_2.S(w, T.k_2.b(0xFFFF0000L), a.a_2.c(0f, 0f), x2.a_2.b(10f, 20f), null, 120)
            V.d_2.i(w, T.k_2.b(0xFF00FF00L), 3f, a.a_2.c(15f, 15f), null, 120)
            V.d_2.R(w, T.y_2(listOf(T.o_2(T.o_2.c), T.o_2(T.o_2.c)), a.a_2.c(15f, 4f), 3f, 0), 3f, a.a_2.c(15f, 4f), null, 120)
            w.j0(T.o_2.b, 0f, 360f, a.a_2.c(0f, 0f), x2.a_2.b(20f, 20f), 1f, V.g_2(2f, 0f, 0, 0, 30), null, 3)
            val p = T.k_2.e()
            p.a.moveTo(11f, 11f); p.a.lineTo(12f, 11f); p.a.lineTo(12f, 12f); p.a.close()
            w.w(p, T.o_2.b, 1f, V.f_2.b, null, 3)
            assertTrue(T.c_2.a(drawContext.canvas) is android.graphics.Canvas)
        }
        val px = image.toPixelMap()
        assertEquals(Color.Red.toArgb(), px[5, 10].toArgb())
        assertEquals(Color.Green.toArgb(), px[15, 15].toArgb())
        assertEquals(Color.White.toArgb(), px[15, 4].toArgb())
        assertEquals(Color.Black.toArgb(), px[0, 10].toArgb())
    }

    @Test
    fun composes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicked = 0
        activity.setContent {
            val c = B.u_2.wrap(currentComposer)
            val scheme = z.s_2.light(T.k_2.b(0xFF0000FFL), T.k_2.b(0xFFFFFFFFL), T.k_2.b(0xFFFFFFFFL))
            val typo = z.f0_2(A.m_2.i, A.m_2.m, A.m_2.n, A.m_2.a, A.m_2.b, A.m_2.c, A.m_2.j, A.m_2.k, A.m_2.l, 287)
            val content: @androidx.compose.runtime.Composable () -> Unit = {
                val c2 = B.u_2.wrap(currentComposer)
                androidx.compose.foundation.layout.Column {
                    val c3 = B.u_2.wrap(currentComposer)
                    z.e0_2.b("Hello", null, T.o_2.c, x.b_2.l(15), null, s0.y_2.w, null, 0L, null, y0.f_2(3), 0L, 2, false, 1, 0, null, null, c3, 0, 0, 120722 or 64)
                    val btn: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
                        z.e0_2.b("Btn", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, B.u_2.wrap(currentComposer), 0, 0, 131006 or 64)
                    }
                    z.w.a(u2.a_2 { clicked++; h2.j_2.a }, null, false, null, z.a_2(T.k_2.b(0xFFFF0000L), T.o_2.c, T.o_2.b, T.o_2.b), null, null, null, null, btn, c3, 0, 494)
                    z.b0_2.a(true, u2.c_2 { h2.j_2.a }, null, null, false, null, null, c3, 0)
                    val lbl: @androidx.compose.runtime.Composable () -> Unit = { z.e0_2.b("Chip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, B.u_2.wrap(currentComposer), 0, 0, 131070) }
                    z.r_2.a(true, u2.a_2 { h2.j_2.a }, lbl, null, false, null, null, null, null, null, null, null, c3, 0, 0)
                    val ic: @androidx.compose.runtime.Composable () -> Unit = {
                        val b = X.d_2("Filled.Close", false)
                        val pb = androidx.compose.ui.graphics.vector.PathBuilder(); pb.moveTo(5f, 5f); pb.lineTo(19f, 19f); pb.close()
                        X.d_2.a(b, pb.nodes, T.F_2(T.o_2.b))
                        z.C_2.a(b.b(), "Close", null, T.o_2.b, B.u_2.wrap(currentComposer), 0)
                    }
                    z.w.b(u2.a_2 { h2.j_2.a }, null, false, null, null, ic, c3, 0)
                }
            }
            z.w.c(scheme, null, typo, content, c, 0)
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val root = find(activity.window.decorView) as RootForTest
        val texts = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += it }
            n.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.containsAll(listOf("Hello", "Btn", "Chip", "Close")))
    }

    private fun find(v: View): View? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
}
