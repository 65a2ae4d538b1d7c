/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef (a field type only). */
package runtime;

public final class EntryState {
    public Object value;
}
