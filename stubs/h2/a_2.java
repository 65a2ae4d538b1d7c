/* Stand-in for the kotlin.Function marker. */
package h2;

public interface a_2 extends kotlin.Function<Object> {
}
