/* Stand-in for kotlin.jvm.internal.Ref.LongRef (a field type only). */
package v2;

public final class p_2 {
    public long b;
}
