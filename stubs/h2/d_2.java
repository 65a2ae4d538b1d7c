/* Stand-in for kotlin.Pair: b is the first value, n the second. */
package h2;

public final class d_2 {
    public final Object b;
    public final Object n;

    public d_2(Object first, Object second) {
        this.b = first;
        this.n = second;
    }

    public Object getFirst() {
        return b;
    }

    public Object getSecond() {
        return n;
    }
}
