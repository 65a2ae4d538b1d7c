/* Stand-in for kotlin.jvm.functions.Function0 (its method is already invoke). */
package functions;

public interface Producer extends kotlin.jvm.functions.Function0<Object> {
}
