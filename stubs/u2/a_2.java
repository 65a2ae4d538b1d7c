/* Stand-in for kotlin.jvm.functions.Function0: the app's lambdas implement b(). */
package u2;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
