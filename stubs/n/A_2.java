/* Stand-in for detectDragGestures' default onDragEnd (s) and onDragCancel (r) callbacks. */
package n;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class A_2 {
    public static final Function0<Unit> s = () -> Unit.INSTANCE;
    public static final Function0<Unit> r = () -> Unit.INSTANCE;

    private A_2() {}
}
