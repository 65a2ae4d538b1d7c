/* Stand-in for the FloatStateStateRecord that L.o_2.s returns: c is the value. */
package B;

public final class S0_2 {
    public final float c;

    public S0_2(float value) {
        this.c = value;
    }
}
