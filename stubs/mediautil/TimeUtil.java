/* Stand-in for media3's Util.msToUs; only dead code names it, nothing runs it. */
package mediautil;

public final class TimeUtil {
    private TimeUtil() {}

    public static long msToUs(long timeMs) {
        // TIME_UNSET and TIME_END_OF_SOURCE pass through unchanged.
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
