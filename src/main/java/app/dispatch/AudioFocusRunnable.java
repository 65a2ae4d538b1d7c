/*
 * Carries a kind, a target and an int value, and when run either passes the value to a
 * FontCallback as a failure code (kind 0) or applies it as a focus change to the FocusManager
 * reached through a FocusListener (any other kind). Value 1 sets state 2 and updates the player
 * with 1; -1 updates with -1, abandons focus and sets state 1; -2 updates with 0 and sets state 3;
 * -3 only sets state 4. Other values are logged. A manager without control skips the player update
 * but still changes state.
 */
package app.dispatch;

import font.FontCallback;

import player.FocusListener;
import player.FocusManager;
import player.PlayerControl;
import player.PlayerImpl;

import support.Strings;

public final class AudioFocusRunnable implements Runnable {
    /**
     * 0 selects the font path and any other value the focus path, so target must be of the
     * matching type or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The argument order is value, type, obj, which differs from the field order.
     */
    public AudioFocusRunnable(int value, int type, Object obj) {
        this.kind = type;
        this.target = obj;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((FontCallback) this.target).notifyFailure(this.value);
                return;
            default:
                FocusManager manager = ((FocusListener) this.target).manager;
                int change = this.value;
                if (change == 1) {
                    manager.setFocusState(2);
                    PlayerControl control = manager.control;
                    if (control != null) {
                        PlayerImpl player = control.player;
                        // The current play-when-ready flag is passed back unchanged, so only the
                        // other two arguments differ between the branches.
                        player.updatePlayWhenReady(1, player.getPlayWhenReady(), 1);
                        return;
                    }
                    return;
                } else if (change == -1) {
                    PlayerControl lossControl = manager.control;
                    if (lossControl != null) {
                        PlayerImpl lossPlayer = lossControl.player;
                        // The player is updated before focus is abandoned and the state is set to
                        // 1.
                        lossPlayer.updatePlayWhenReady(-1, lossPlayer.getPlayWhenReady(), 2);
                    }
                    manager.abandonFocus();
                    manager.setFocusState(1);
                    return;
                } else if (change == -3 || change == -2) {
                    // Value -3 reaches here and skips the player update, only recording state 4.
                    if (change != -2) {
                        manager.setFocusState(4);
                        return;
                    }
                    PlayerControl transientControl = manager.control;
                    if (transientControl != null) {
                        PlayerImpl transientPlayer = transientControl.player;
                        transientPlayer.updatePlayWhenReady(0, transientPlayer.getPlayWhenReady(), 1);
                    }
                    manager.setFocusState(3);
                    return;
                } else {
                    Strings.logValue("Unknown focus change type: ", change, "AudioFocusManager");
                    return;
                }
        }
    }
}
