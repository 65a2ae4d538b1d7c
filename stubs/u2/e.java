/* Stand-in for kotlin.jvm.functions.Function2: the app's lambdas implement m(x, y). */
package u2;

public interface e extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object m(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return m(first, second);
    }
}
