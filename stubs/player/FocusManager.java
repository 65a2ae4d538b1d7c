/* Stand-in for media3's AudioFocusManager (nothing runs it). */
package player;

public final class FocusManager {
    public PlayerControl control;
    public int focusState;

    public void setFocusState(int state) {
        this.focusState = state;
    }

    public void abandonFocus() {
        this.focusState = 0;
    }
}
