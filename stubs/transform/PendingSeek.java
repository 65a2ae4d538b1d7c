/* Stand-in for a media3 Transformer pending seek; only dead code names it, nothing runs it. */
package transform;

public class PendingSeek {
    public long positionUs;
    public long value;
}
