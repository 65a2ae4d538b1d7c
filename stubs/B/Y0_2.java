/* Stand-in for the producer part of snapshotFlow { producer() }; B.A0_2 turns it into the flow. */
package B;

public final class Y0_2 {
    public final kotlin.jvm.functions.Function0<Object> producer;

    public Y0_2(Object producer, Object unused) {
        this.producer = (kotlin.jvm.functions.Function0<Object>) producer;
    }
}
