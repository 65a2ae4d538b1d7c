/* Stand-in for androidx.compose.runtime.Applier: a marker that B.u_2.a holds. */
package B;

public interface e {
}
