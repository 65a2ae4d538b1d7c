/* Stand-in for MediaItem's constructor: builds the real MediaItem (media3-common) from the parts. */
package W0;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

public final class E_2 {
    public final MediaItem real;

    public E_2(String mediaId, v_2 clipping, A_2 local, z_2 live, MediaMetadata metadata, MediaItem.RequestMetadata request) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.real)
                .setLiveConfiguration(live.real)
                .setMediaMetadata(metadata)
                .setRequestMetadata(request);
        // Only the uri and MIME type of the local configuration carry over, while MediaItem keeps
        // the whole configuration.
        if (local != null) builder.setUri(local.uri).setMimeType(local.mimeType);
        real = builder.build();
    }
}
