/* Stand-in for kotlin.jvm.functions.Function2 (its method is already invoke). */
package functions;

public interface PairCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
