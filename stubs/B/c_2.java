/* Stand-in for R8's outlined string concatenation. */
package B;

public final class c_2 {
    private c_2() {}

    public static String f(String a, String b) {
        return a + b;
    }

    public static String w(String a, String b) {
        return a + b;
    }
}
