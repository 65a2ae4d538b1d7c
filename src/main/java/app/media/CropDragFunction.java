/*
 * Turns one pointer drag on the crop overlay into an updated crop rectangle stored in rect. The
 * rectangle is kept as fractions 0..1 of the bitmap. The pixel drag is scaled into those fractions
 * using the size of the fitted image. The handle chosen earlier selects which edges move. The
 * result is clamped to the image and committed only if it stays large enough.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.RectF;

import geometry.Point;
import input.PointerChange;
import input.PointerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import mathutil.MathKit;
import runtime.Checks;
import kotlin.jvm.internal.Ref;
import uistate.MutableHolder;

public final class CropDragFunction extends Lambda implements Function2 {
    public final Bitmap bitmap;
    public final Ref.IntRef handle;
    public final MutableHolder rect;
    public final PointerScope state;

    public CropDragFunction(PointerScope scope, Bitmap bitmap, Ref.IntRef handle, MutableHolder rect) {
        super(2);
        this.state = scope;
        this.bitmap = bitmap;
        this.handle = handle;
        this.rect = rect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerChange ch = (PointerChange) obj;
        long drag = ((Point) obj2).packed;
        Checks.checkParam("ch", ch);
        // The pointer change is consumed before any geometry, so other handlers do not also react
        // to this drag.
        ch.consume();
        long areaSize = this.state.size;
        // The area size packs the width in the high 32 bits and the height in the low 32 bits.
        float areaWidth = (int) (areaSize >> 32);
        Bitmap bitmap = this.bitmap;
        // This is the fit-inside scale. For example, an area of 1000x800 and a bitmap of 2000x1000
        // give min(0.5, 0.8) = 0.5.
        float scale = Math.min(areaWidth / bitmap.getWidth(), (float) ((int) (areaSize & 4294967295L)) / bitmap.getHeight());
        // The drag is divided by the displayed image size, giving a fraction of the image. With
        // the numbers above, a 100px horizontal drag over a 1000px-wide image moves an edge by
        // 0.1.
        float width = Point.xOf(drag) / (bitmap.getWidth() * scale);
        float height = Point.yOf(drag) / (bitmap.getHeight() * scale);
        MutableHolder holder = this.rect;
        // A copy is edited, so the rectangle in the holder is not changed until the checks below
        // pass.
        RectF rect2 = new RectF((RectF) holder.getValue());
        int corner = this.handle.element;
        // Handles 0-3 move a single corner; any other value moves the whole rectangle.
        if (corner != 0) {
            if (corner == 1) {
                rect2.right += width;
                rect2.top += height;
            } else if (corner == 2) {
                rect2.left += width;
                rect2.bottom += height;
            } else if (corner != 3) {
                // A whole-rectangle move is clamped so the offset cannot push any edge past 0 or
                // 1. The rectangle keeps its size at the border.
                rect2.offset(MathKit.clamp(width, -rect2.left, 1.0f - rect2.right), MathKit.clamp(height, -rect2.top, 1.0f - rect2.bottom));
            } else {
                rect2.right += width;
                rect2.bottom += height;
            }
        } else {
            rect2.left += width;
            rect2.top += height;
        }
        // A corner drag can overshoot, so each edge is clamped back into the image.
        rect2.left = MathKit.clamp(rect2.left, 0.0f, 1.0f);
        rect2.top = MathKit.clamp(rect2.top, 0.0f, 1.0f);
        rect2.right = MathKit.clamp(rect2.right, 0.0f, 1.0f);
        rect2.bottom = MathKit.clamp(rect2.bottom, 0.0f, 1.0f);
        // A change that would leave the crop at or below 4% of the image in either direction is
        // dropped, and the previous rectangle stays.
        if (rect2.width() > 0.04f && rect2.height() > 0.04f) {
            holder.setValue(rect2);
        }
        return Unit.INSTANCE;
    }
}
