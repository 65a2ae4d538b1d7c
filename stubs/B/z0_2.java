/*
 * Stand-in for androidx.compose.runtime.ScopeUpdateScope: B.u_2.u() registers updateScope at once
 * and reads d when the scope recomposes.
 */
package B;

public final class z0_2 {
    public u2.e d;
}
