/* Stand-in for androidx.compose.ui.graphics.vector.PathBuilder: a wrapper round the real one. */
package B;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class b1_2 {
    public final PathBuilder real = new PathBuilder();
    /** getNodes(): the live node list. */
    public final java.util.List<androidx.compose.ui.graphics.vector.PathNode> b = real.getNodes();

    /** The int is an R8 merge id; the real constructor takes no argument. */
    public b1_2(int id) {
    }

    /** moveTo */
    public void h(float x, float y) {
        real.moveTo(x, y);
    }

    /** lineTo */
    public void f(float x, float y) {
        real.lineTo(x, y);
    }

    /** lineToRelative */
    public void g(float dx, float dy) {
        real.lineToRelative(dx, dy);
    }

    /** horizontalLineToRelative */
    public void e(float dx) {
        real.horizontalLineToRelative(dx);
    }

    /** curveTo */
    public void b(float x1, float y1, float x2, float y2, float x3, float y3) {
        real.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative */
    public void c(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** reflectiveCurveTo */
    public void i(float x1, float y1, float x2, float y2) {
        real.reflectiveCurveTo(x1, y1, x2, y2);
    }

    /** reflectiveCurveToRelative */
    public void j(float dx1, float dy1, float dx2, float dy2) {
        real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /** close */
    public void a() {
        real.close();
    }
}
