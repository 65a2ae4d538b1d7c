/*
 * Stand-in for ComposableLambdaKt.composableLambda. The app's blocks (u2.e / u2.f_2) are bridged:
 * the bridge wraps the Composer into B.u_2 and a RowScope or BoxWithConstraintsScope receiver into
 * p.O_2 / p.s_2.
 */
package J

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

object f_2 {
    /** composableLambda(c, key, tracked = true, block); R8 dropped tracked. */
    @JvmStatic
    fun b(c: B.u_2, key: Int, block: Any?): a_2 {
        val lambda = composableLambda(c.real, key, true, bridge(block))
        c.refresh()
        return a_2(lambda)
    }

    /** A real Function2/Function3 that hands wrapped arguments to the app's block. */
    @JvmStatic
    fun bridge(block: Any?): Any = when (block) {
        is u2.f_2 -> Bridge3(block)
        is u2.e -> Bridge2(block)
        else -> block!!
    }

    /** Wraps a receiver the app casts to a stub type. */
    @JvmStatic
    fun wrapScope(scope: Any?, composer: Composer): Any? = when (scope) {
        is BoxWithConstraintsScope -> p.s_2.wrap(scope, composer)
        is RowScope -> p.O_2(scope)
        else -> scope
    }

    private class Bridge2(private val block: u2.e) : Function2<Composer, Int, Unit> {
        override fun invoke(c: Composer, changed: Int) {
            block.m(B.u_2.wrap(c), changed)
        }
    }

    private class Bridge3(private val block: u2.f_2) : Function3<Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, c: Composer, changed: Int) {
            block.l(wrapScope(scope, c), B.u_2.wrap(c), changed)
        }
    }
}
