/*
 * Keeps the state of an ImageUtils.makeBackgroundTransparent call between steps: a request, a
 * bitmap, two int arrays, a boolean array, an IntRef and six ints. q stores the incoming result,
 * sets the resumed flag in label and calls makeBackgroundTransparent again with two null arguments
 * and itself.
 */
package app.media;

import android.graphics.Bitmap;

public final class PixelContinuation extends n2.c_2 {
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public int sixthInt;
    public Object result;
    public int label;
    public ImageUtils imageUtils;
    public TaskOutput entryTally;
    public ConversionRequest request;
    public Bitmap bitmap;
    public int[] firstIntArray;
    public boolean[] flags;
    public int[] secondIntArray;
    public kotlin.jvm.internal.Ref.IntRef ref;
    public final ImageUtils owner;

    public PixelContinuation(ImageUtils owner, l2.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) throws ActionException {
        this.result = result;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.makeBackgroundTransparent(null, null, this);
    }
}
