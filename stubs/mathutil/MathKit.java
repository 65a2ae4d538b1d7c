/* Stand-in for Offset packing and coerceIn. */
package mathutil;

public final class MathKit {
    private MathKit() {}

    public static long pack(float x, float y) {
        return a.a_2.c(x, y);
    }

    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
