/* Stand-in for kotlin.Lazy. */
package h2;

public interface g_2 {
    Object getValue();
}
