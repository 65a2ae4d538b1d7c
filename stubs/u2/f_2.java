/* Stand-in for kotlin.jvm.functions.Function3: the app's lambdas implement l(x, y, z). */
package u2;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object l(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return l(first, second, third);
    }
}
