/*
 * Keeps the state of an ImageUtils.exportImage call between steps, including a request, two
 * strings and a bitmap. q records the incoming result, sets the resumed flag in label and calls
 * exportImage again with four null arguments and this object last.
 */
package app.media;

import android.graphics.Bitmap;

public final class BitmapContinuation extends n2.c_2 {
    public int label;
    public ImageUtils imageUtils;
    public TaskOutput entryTally;
    public ConversionRequest request;
    public String firstText;
    public String secondText;
    public Bitmap bitmap;
    public Object result;
    public final ImageUtils owner;

    public BitmapContinuation(ImageUtils owner, l2.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.exportImage(null, null, null, null, this);
    }
}
