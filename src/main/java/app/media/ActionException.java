package app.media;

/**
 * An action failed with a message meant for the user; {@code recoverable}
 * is the flag the caller passed along with it.
 */
public final class ActionException extends Exception {
    public final boolean recoverable;

    /**
     * This form is never recoverable.
     */
    public ActionException(String message) {
        this(message, false);
    }

    public ActionException(String message, boolean recoverable) {
        super(message);
        this.recoverable = recoverable;
    }
}
