/* Stand-in for media3's EditedMediaItem.Builder; only dead code names it, nothing runs it. */
package transform;

import media.MediaItem;

public class ItemBuilder {
    public ItemBuilder setMediaItem(MediaItem mediaItem) {
        throw new UnsupportedOperationException();
    }

    public ItemBuilder markEdited() {
        throw new UnsupportedOperationException();
    }

    public EditedItem build() {
        throw new UnsupportedOperationException();
    }
}
