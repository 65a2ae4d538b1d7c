/* Stand-in for media3-transformer's EditedMediaItem: the item, which tracks to drop, and its effects. */
package S1;

public final class x_2 {
    public final W0.E_2 mediaItem;
    public final boolean removeAudio;
    public final boolean removeVideo;
    public final z_2 effects;

    public x_2(W0.E_2 mediaItem, boolean removeAudio, boolean removeVideo, boolean flattenForSlowMotion,
            long durationUs, int frameRate, z_2 effects) {
        this.mediaItem = mediaItem;
        this.removeAudio = removeAudio;
        this.removeVideo = removeVideo;
        this.effects = effects;
    }
}
