/* Stand-in for a boxed androidx.compose.ui.geometry.Offset (packed x/y float bits) and its operators. */
package geometry;

public final class Point {
    public final long packed;

    public Point(long packed) {
        this.packed = packed;
    }

    /** Offset.getDistance() */
    public static float distance(long offset) {
        float x = xOf(offset);
        float y = yOf(offset);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Offset.minus(other) */
    public static long minus(long a, long b) {
        return pack(xOf(a) - xOf(b), yOf(a) - yOf(b));
    }

    public static float xOf(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float yOf(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
