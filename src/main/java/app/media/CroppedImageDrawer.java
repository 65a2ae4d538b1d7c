/*
 * Draws a bitmap scaled to fit the canvas and centred on it, then shades the image outside a crop
 * rectangle kept in state and marks that rectangle's corners. The crop rectangle's fields are
 * multiplied by the image's drawn size and shifted by its offset, so values from 0 to 1 span the
 * drawn image. Because the state is read on each call, every redraw follows its current value.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

public final class CroppedImageDrawer extends v2.i_2 implements u2.c_2 {
    public final Bitmap bitmap;
    public final T.d_2 painter;
    public final boolean selected;
    public final B.i0 cropRect;

    public CroppedImageDrawer(Bitmap bitmap, T.d_2 painter, boolean z, B.i0 mutableState) {
        super(1);
        this.bitmap = bitmap;
        this.painter = painter;
        this.selected = z;
        this.cropRect = mutableState;
    }

    @Override
    public final Object c(Object obj) {
        V.d_2 drawScope = (V.d_2) obj;
        v2.h_2.e("$this$Canvas", drawScope);
        Bitmap bitmap2 = this.bitmap;
        T.d_2 painter2 = this.painter;
        // The smaller of the two ratios is used so the image fits both ways. With 1000 and 800
        // against a 2000x1000 bitmap, the ratios are 0.5 and 0.8, so the image is drawn at
        // 1000x500.
        float min = Math.min(S.f_2.d(drawScope.c()) / ((float) bitmap2.getWidth()), S.f_2.b(drawScope.c()) / ((float) bitmap2.getHeight()));
        float width2 = ((float) bitmap2.getWidth()) * min;
        float height = ((float) bitmap2.getHeight()) * min;
        float width3 = S.f_2.d(drawScope.c()) - width2;
        float f = (float) 2;
        // These are the centring offsets. In that example f2 is 0 and height2 is (800 - 500) / 2 =
        // 150.
        float f2 = width3 / f;
        float height2 = (S.f_2.b(drawScope.c()) - height) / f;
        // The image offset and size are truncated to ints here, while the crop edges below keep
        // float precision.
        long j = x.b_2.c((int) f2, (int) height2);
        long j2 = x.a_2.c((int) width2, (int) height);
        V.d_2.O(drawScope, painter2, 0L, j, j2, 0.0f, null, 998);
        B.c1_2 mutableState = this.cropRect;
        // Each crop edge maps from a fraction to canvas space. A left of 0.25 in the example gives
        // 0.25 * 1000 + 0 = 250.
        float floatValue = (((RectF) mutableState.getValue()).left * width2) + f2;
        float floatValue2 = (((RectF) mutableState.getValue()).top * height) + height2;
        float floatValue3 = (((RectF) mutableState.getValue()).right * width2) + f2;
        float floatValue4 = (((RectF) mutableState.getValue()).bottom * height) + height2;
        long b = T.o_2.b(0.55f, T.o_2.b);
        // These four calls share the translucent color b. They cover the image outside the crop:
        // the band above it, the band below it, then the strips to its left and right, which span
        // only the crop's height so no area is shaded twice.
        V.d_2.S(drawScope, b, a.a_2.c(f2, height2), x2.a_2.b(width2, floatValue2 - height2), null, 120);
        V.d_2.S(drawScope, b, a.a_2.c(f2, floatValue4), x2.a_2.b(width2, (height2 + height) - floatValue4), null, 120);
        V.d_2.S(drawScope, b, a.a_2.c(f2, floatValue2), x2.a_2.b(floatValue - f2, floatValue4 - floatValue2), null, 120);
        V.d_2.S(drawScope, b, a.a_2.c(floatValue3, floatValue2), x2.a_2.b((f2 + width2) - floatValue3, floatValue4 - floatValue2), null, 120);
        long c = a.a_2.c(floatValue, floatValue2);
        long b2 = x2.a_2.b(floatValue3 - floatValue, floatValue4 - floatValue2);
        V.d_2.S(drawScope, T.o_2.c, c, b2, new V.g_2(drawScope.F(f), 0.0f, 0, 0, 30), 104);
        List<S.c_2> listOf = (List<S.c_2>) i2.l_2.g0(new S.c_2[]{new S.c_2(a.a_2.c(floatValue, floatValue2)), new S.c_2(a.a_2.c(floatValue3, floatValue2)), new S.c_2(a.a_2.c(floatValue, floatValue4)), new S.c_2(a.a_2.c(floatValue3, floatValue4))});
        // One handle circle on each corner of the crop rectangle
        for (S.c_2 corner : listOf) {
            long j3 = corner.a_3;
            List colors = HandleColors.colors;
            // Only the selected flag sets the handle color, and drawScope.F(9) sets the size. The
            // handles come after the shading in the draw order.
            V.d_2.i(drawScope, HandleColors.colorFor(this.selected), drawScope.F(9), j3, null, 120);
        }
        return h2.j_2.a;
    }
}
