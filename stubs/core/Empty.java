/* Stand-in for kotlin.Unit as the app's crop and loader lambdas return it. */
package core;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {}
}
