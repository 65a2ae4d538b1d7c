/* Stand-in for kotlin.NoWhenBranchMatchedException. */
package E2;

public final class q_2 extends RuntimeException {
}
