/* Stand-in for kotlin.Triple: b, n and r are the first, second and third values. */
package h2;

public final class h_2 {
    public final Object b;
    public final Object n;
    public final Object r;

    public h_2(Object first, Object second, Object third) {
        this.b = first;
        this.n = second;
        this.r = third;
    }
}
