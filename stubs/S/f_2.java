/* Stand-in for androidx.compose.ui.geometry.Size getters on the packed value. */
package S;

public final class f_2 {
    private f_2() {}

    /** width */
    public static float d(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    /** height */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
