/* Stand-in for media3's ExoPlayerImpl (nothing runs it). */
package player;

public class PlayerImpl {
    public boolean playWhenReady;

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void updatePlayWhenReady(int command, boolean playWhenReady, int reason) {
        this.playWhenReady = playWhenReady && command != -1;
    }
}
