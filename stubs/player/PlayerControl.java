/* Stand-in for media3's audio-focus player control (nothing runs it). */
package player;

public final class PlayerControl {
    public PlayerImpl player;
}
