/*
 * Stand-in for SnapshotKt.readable(StateRecord, StateObject): for a B.m0_2 it reads the real float
 * state (a snapshot read) and returns it as a B.S0_2 record.
 */
package L;

public final class o_2 {
    private o_2() {}

    public static Object s(Object record, Object state) {
        return new B.S0_2(((B.m0_2) state).real.getFloatValue());
    }
}
