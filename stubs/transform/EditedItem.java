/* Stand-in for media3's EditedMediaItem; only dead code names it, nothing runs it. */
package transform;

import media.MediaItem;

public class EditedItem {
    public MediaItem mediaItem;

    public ItemBuilder buildUpon() {
        throw new UnsupportedOperationException();
    }
}
