/* Stand-in for kotlin.ranges.IntProgression: b is first, n is last, r is step. */
package A2;

public final class b_2 {
    public final int b;
    public final int n;
    public final int r;

    public b_2(int first, int last, int step) {
        this.b = first;
        this.n = last;
        this.r = step;
    }
}
