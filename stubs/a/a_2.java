/* Stand-in for merged Kotlin statics: Offset packing, coerceIn and int ranges. */
package a;

public final class a_2 {
    private a_2() {}

    /** Offset(x, y) packed into a long. */
    public static long c(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** coerceIn */
    public static float w(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** from until to */
    public static Object k0(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }

    /** range step 2 */
    public static A2.b_2 i0(Object range) {
        kotlin.ranges.IntProgression stepped = kotlin.ranges.RangesKt.step((kotlin.ranges.IntProgression) range, 2);
        return new A2.b_2(stepped.getFirst(), stepped.getLast(), stepped.getStep());
    }
}
