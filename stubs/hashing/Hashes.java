/* Stand-in for the data-class hash step: (acc + hash(value)) * multiplier. */
package hashing;

public final class Hashes {
    private Hashes() {}

    public static int mixLong(long value, int accumulator, int multiplier) {
        return (accumulator + Long.hashCode(value)) * multiplier;
    }
}
