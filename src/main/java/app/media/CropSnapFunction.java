/*
 * One lambda class with three behaviours, chosen by mode. Mode 0 hit-tests a touch against the
 * four on-screen corners of the crop rectangle and writes the chosen handle into an IntRef. Mode 1
 * runs per animation frame: it snaps the current value and, if the value changed, pushes it into
 * the animation target and the handle, stops the animation and raises a flag. Other modes drive a
 * scroll from an animated value and stop the animation when the scroll stops absorbing movement.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.Iterator;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.runtime.State;
import animation.AnimationEnd;
import animation.AnimationHandle;
import animation.AnimationRequest;
import animation.AnimationScope;
import animation.Animations;
import geometry.Point;
import input.PointerScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import lists.ArrayLists;
import mathutil.MathKit;
import runtime.Checks;
import uistate.MutableHolder;
import uistate.ValueHolder;

public final class CropSnapFunction extends Lambda implements Function1 {
    public final Object bitmap;
    public final Object handle;
    public final Object result;
    public final Object state;
    /**
     * The four generic fields change meaning with mode. Each branch casts them to the types it
     * needs.
     */
    public final int mode;

    public CropSnapFunction(Object obj, Object obj2, Object obj3, Object obj4, int mode) {
        super(1);
        this.mode = mode;
        this.state = obj;
        this.bitmap = obj2;
        this.result = obj3;
        this.handle = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                long touch = ((Point) obj).packed;

                Point[] corners = new Point[4];
                PointerScope scope = (PointerScope) state;
                float areaWidth = (int) (scope.size >> 32);
                Bitmap image = (Bitmap) bitmap;
                // The image is fitted inside the area the same way as in CropDragFunction, so
                // these corner positions match the space in which drags are applied.
                float scale = Math.min(areaWidth / image.getWidth(), (float) ((int) (scope.size & 4294967295L)) / image.getHeight());
                float width = image.getWidth() * scale;
                float height = image.getHeight() * scale;
                float half = 2;
                // The fitted image is centred, so the spare space is split evenly. An 800px-high
                // area showing a 500px-high image gives offsetY = 150.
                float offsetX = (((int) (scope.size >> 32)) - width) / half;
                float offsetY = (((int) (scope.size & 4294967295L)) - height) / half;
                ValueHolder cropRect = (MutableHolder) handle;
                // A fractional edge maps to a pixel as fraction times displayed size plus offset.
                // For example, left 0.1 with width 1000 and offsetX 0 gives x = 100.
                long topLeft = MathKit.pack(((RectF) cropRect.getValue()).left * width + offsetX, ((RectF) cropRect.getValue()).top * height + offsetY);
                corners[0] = new Point(topLeft);
                long topRight = MathKit.pack(((RectF) cropRect.getValue()).right * width + offsetX, ((RectF) cropRect.getValue()).top * height + offsetY);
                corners[1] = new Point(topRight);
                long bottomLeft = MathKit.pack(((RectF) cropRect.getValue()).left * width + offsetX, ((RectF) cropRect.getValue()).bottom * height + offsetY);
                corners[2] = new Point(bottomLeft);
                long bottomRight = MathKit.pack(((RectF) cropRect.getValue()).right * width + offsetX, ((RectF) cropRect.getValue()).bottom * height + offsetY);
                corners[3] = new Point(bottomRight);
                // The list order sets the handle numbers: 0 top-left, 1 top-right, 2 bottom-left,
                // 3 bottom-right. These match the corners moved by each handle in
                // CropDragFunction.
                Iterator it = CollectionsKt.listOf(corners).iterator();
                Checks.checkParam("iterator", it);
                IndexedValue nearest;
                if (!it.hasNext()) {
                    nearest = null;
                } else {
                    int nextIndex = 0 + 1;
                    nearest = new IndexedValue(0, it.next());
                    if (it.hasNext()) {
                        // This is a linear minimum search by distance to the touch. The comparison
                        // is strict, so on a tie the earlier corner is kept.
                        float nearestDistance = Point.distance(Point.minus(((Point) nearest.getValue()).packed, touch));
                        do {
                            int followingIndex = nextIndex + 1;
                            // This index overflow guard cannot trigger with four elements.
                            if (nextIndex < 0) {
                                ArrayLists.throwIndexOverflow();
                                throw null;
                            }
                            IndexedValue candidate = new IndexedValue(nextIndex, it.next());
                            float candidateDistance = Point.distance(Point.minus(((Point) candidate.getValue()).packed, touch));
                            if (Float.compare(nearestDistance, candidateDistance) > 0) {
                                nearest = candidate;
                                nearestDistance = candidateDistance;
                            }
                            nextIndex = followingIndex;
                        } while (it.hasNext());
                    }
                }
                // The list always has four points, so nearest is set by this point.
                Checks.checkNotNull(nearest);
                int nearestIndex = nearest.getIndex();

                // The nearest corner wins if it is within 48dp of the touch; otherwise 4 moves the whole rectangle.
                int picked = Point.distance(Point.minus(((Point) nearest.getValue()).packed, touch)) < scope.getDensity() * 48 ? nearestIndex : 4;
                ((Ref.IntRef) result).element = picked;
                return Unit.INSTANCE;
            }
            // Animation-frame callback. The scope is synced with the request's animation, and the
            // current value is passed through the request's snap function.
            case 1: {
                AnimationScope animationScope = (AnimationScope) obj;
                AnimationRequest request = (AnimationRequest) state;
                Animations.sync(animationScope, request.animation);
                State current = animationScope.currentValue;
                Object snapped = request.snap(current.getValue());
                boolean unchanged = Checks.areEqual(snapped, current.getValue());
                Function1 onChange = (Function1) result;
                // A changed value is written both as the animation target and into the handle.
                // After the callback is notified, the animation is marked not running and
                // cancelled. The BooleanRef records that a snap ended it.
                if (!unchanged) {
                    request.animation.targetValue.setValue(snapped);
                    ((AnimationHandle) bitmap).value.setValue(snapped);
                    if (onChange != null) {
                        onChange.invoke(request);
                    }
                    animationScope.running.setValue(Boolean.FALSE);
                    animationScope.cancelAction.invoke();
                    ((Ref.BooleanRef) handle).element = true;
                } else if (onChange != null) {
                    onChange.invoke(request);
                }
                return Unit.INSTANCE;
            }
            // Scroll-driving callback. Each frame scrolls by the change in the animated value
            // since the previous frame.
            default: {
                AnimationScope animationScope = (AnimationScope) obj;
                float currentValue = ((Number) animationScope.currentValue.getValue()).floatValue();
                Ref.FloatRef previous = (Ref.FloatRef) state;
                // For example, a current value of 120 and a previous value of 100 give a delta of
                // 20.
                float delta = currentValue - previous.element;
                float consumed = ((ScrollScope) bitmap).scrollBy(delta);
                // The previous value is updated after scrolling, so the next frame's delta starts
                // from this frame.
                previous.element = ((Number) animationScope.currentValue.getValue()).floatValue();
                // The raw value is passed through the converter's mapping and written to the
                // result FloatRef.
                float mapped = ((Number) ((Function1) animationScope.converter.mapping).invoke(animationScope.rawValue)).floatValue();
                ((Ref.FloatRef) result).element = mapped;
                // If the scroll absorbed less than the delta by more than 0.5px, the animation
                // stops. For example, with a delta of 20 and only 12 consumed, the gap of 8 ends
                // it.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.running.setValue(Boolean.FALSE);
                    animationScope.cancelAction.invoke();
                }
                ((AnimationEnd) handle).getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
