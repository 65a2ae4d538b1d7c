/* Stand-in for media3's Assertions and Log; only dead code names it, nothing runs it. */
package mediautil;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static void log(String tag, String message, Throwable error) {
    }
}
