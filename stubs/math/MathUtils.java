/* Stand-in for androidx.core.math.MathUtils.clamp. */
package math;

public final class MathUtils {
    private MathUtils() {}

    public static Float clamp(float value, float min, float max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }
}
