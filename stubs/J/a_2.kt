/*
 * Stand-in for a ComposableLambda or the materializer Function3: a wrapper round the real
 * function. l(B.M0, B.u_2, changed) boxes the real SkippableUpdater; adapters that hand content on
 * to real composables use unwrap (J.a_2 is also a plain Function2 for content slots).
 */
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda

class a_2(@JvmField val real: Any) : u2.f_2, Function2<Any?, Any?, Any?> {
    /** As a plain Function2 (composer, changed), for adapters that pass it on without unwrapping. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = B.u_2.unwrap(first)
        val changed = (second as Number).toInt()
        // A ComposableLambda is every FunctionN at once; call it directly (a Kotlin cast to one
        // arity checks the first arity it finds).
        return if (real is ComposableLambda) real.invoke(composer, changed)
        else (real as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    override fun l(first: Any?, second: Any?, third: Any?): Any? {
        val composer = B.u_2.unwrap(second)
        val changed = (third as Number).toInt()
        val argument: Any? = if (first is B.M0) SkippableUpdater<Any>(first.composer.real) else first
        val result = if (real is ComposableLambda) real.invoke(argument, composer, changed)
        else (real as Function3<Any?, Composer, Int, Any?>).invoke(argument, composer, changed)
        if (first is B.M0) first.composer.refresh()
        return result
    }

    companion object {
        /** The real function behind a wrapper, or the object itself. */
        @JvmStatic
        fun unwrap(content: Any?): Any? = if (content is a_2) content.real else content
    }
}
