/* Stand-in for a Compose UI view-translation callback; DEAD (only DR:278 calls it, which nothing starts). */
package androidx.compose.ui.platform;

public final class B_2 {
    private B_2() {}

    public static void a(Object delegate, Object array) {
        throw new UnsupportedOperationException("dead path");
    }
}
