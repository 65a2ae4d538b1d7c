/* Stand-in for androidx.compose.runtime.State. */
package B;

public interface c1_2 {
    Object getValue();
}
