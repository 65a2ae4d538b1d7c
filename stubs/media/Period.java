/* Stand-in for media3's Timeline.Period; only dead code names it, nothing runs it. */
package media;

public class Period {
    public long offsetUs;
}
