/* Stand-in for media3's Timeline; only dead code names it, nothing runs it. */
package media;

public class Timeline {
    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    public Period getPeriod(Object periodUid, Period period) {
        throw new UnsupportedOperationException();
    }
}
