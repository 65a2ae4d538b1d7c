/* Stand-in for kotlin.jvm.functions.Function1 (its method is already invoke). */
package functions;

public interface ProgressListener extends kotlin.jvm.functions.Function1<Object, Object> {
}
