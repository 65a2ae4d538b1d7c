/* Stand-in for media3's MediaItem.Builder; only dead code names it, nothing runs it. */
package media;

public class MediaItemBuilder {
    public MediaItemBuilder setClipping(Clipping clipping) {
        throw new UnsupportedOperationException();
    }

    public MediaItem build() {
        throw new UnsupportedOperationException();
    }
}
