/* Stand-in for androidx.compose.runtime.Composer.Companion.getEmpty(). */
package B;

public final class n_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private n_2() {}
}
