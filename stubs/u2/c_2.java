/* Stand-in for kotlin.jvm.functions.Function1: the app's lambdas implement c(x). */
package u2;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object c(Object value);

    @Override
    default Object invoke(Object value) {
        return c(value);
    }
}
