/* Stand-in for an outlined string concatenation. */
package uistate;

public final class Texts {
    private Texts() {}

    public static String join(StringBuilder builder, String text, String tail) {
        return builder.append(text).append(tail).toString();
    }
}
