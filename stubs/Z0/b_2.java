/* Stand-in for media3's Assertions (media3-common): m checkState, e checkArgument, l checkState with a message. */
package Z0;

import androidx.media3.common.util.Assertions;

public final class b_2 {
    private b_2() {}

    public static void m(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void e(String message, boolean expression) {
        Assertions.checkArgument(expression, message);
    }

    public static void l(String message, boolean expression) {
        Assertions.checkState(expression, message);
    }
}
