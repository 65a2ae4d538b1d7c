/*
 * Stand-in for media3-transformer's DefaultEncoderFactory.Builder (ctor(Context, int); r = requested
 * video encoder settings, s = enable fallback) and DefaultEncoderFactory (ctor(builder)).
 */
package S1;

import android.content.Context;

public final class u_2 {
    public B0 r;
    public boolean s;

    public u_2(Context context, int unused) {}

    public u_2(u_2 builder) {
        this.r = builder.r;
        this.s = builder.s;
    }
}
