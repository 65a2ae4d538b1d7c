/* Stand-in for media3's MediaItem.ClippingConfiguration.Builder; only dead code names it, nothing runs it. */
package media;

public class ClippingBuilder {
    public ClippingBuilder setStart(long start) {
        throw new UnsupportedOperationException();
    }

    public Clipping build() {
        throw new UnsupportedOperationException();
    }
}
