/* Stand-in for media3's MediaItem.ClippingConfiguration; only dead code names it, nothing runs it. */
package media;

public class Clipping {
    public long start;
    public long startUs;
    public long end;

    public ClippingBuilder buildUpon() {
        throw new UnsupportedOperationException();
    }
}
