/* Stand-in for media3's SeekMap; only dead code names it, nothing runs it. */
package extract;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();
}
