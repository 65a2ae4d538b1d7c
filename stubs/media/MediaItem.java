/* Stand-in for media3's MediaItem; only dead code names it, nothing runs it. */
package media;

public class MediaItem {
    public Clipping clipping;

    public MediaItemBuilder buildUpon() {
        throw new UnsupportedOperationException();
    }
}
