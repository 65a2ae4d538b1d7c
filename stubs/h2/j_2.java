/* Stand-in for kotlin.Unit as the app's lambdas return it. */
package h2;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {}
}
