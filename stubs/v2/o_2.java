/* Stand-in for kotlin.jvm.internal.Ref.IntRef as BitmapLoadCoroutine builds it. */
package v2;

public final class o_2 extends runtime.EntryTally {
    public int b;

    public o_2(int value) {
        this.b = value;
    }
}
