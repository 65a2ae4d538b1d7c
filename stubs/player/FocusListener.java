/* Stand-in for media3's audio-focus listener (nothing runs it). */
package player;

public final class FocusListener {
    public FocusManager manager;
}
