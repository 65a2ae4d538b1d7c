/*
 * Callback that treats its argument as a nanosecond timestamp and stores the elapsed seconds since
 * the stored start into a state holder.
 */
package app.media;

/** Stores the seconds elapsed since the start time. */
public final class ProgressTicker extends v2.i_2 implements u2.c_2 {
    public final long $progressStart;
    public final B.m0_2 $elapsed$delegate;

    public ProgressTicker(long j, B.m0_2 progressState) {
        super(1);
        this.$progressStart = j;
        this.$elapsed$delegate = progressState;
    }

    @Override
    public final Object c(Object obj) {
        // Subtracts as longs, then divides by 1e9: a start of 2_000_000_000 and an argument of
        // 3_500_000_000 give 1.5 seconds.
        float longValue = (((Number) obj).longValue() - this.$progressStart) / 1_000_000_000.0f;
        this.$elapsed$delegate.i(longValue);
        return h2.j_2.a;
    }
}
