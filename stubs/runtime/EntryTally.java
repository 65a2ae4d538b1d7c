/* Stand-in for kotlin.jvm.internal.Ref.IntRef. */
package runtime;

public class EntryTally {
    public int value;
}
