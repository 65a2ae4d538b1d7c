/* Stand-in for kotlin.jvm.internal.Ref.FloatRef. */
package runtime;

public final class FloatHolder {
    public float value;
}
