/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef. */
package runtime;

public final class BoolHolder {
    public boolean value;
}
