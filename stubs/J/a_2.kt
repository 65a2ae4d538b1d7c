/*
 * Stand-in for a ComposableLambda or the materializer Function3: a wrapper round the real
 * function. l(B.M0, B.u_2, changed) boxes the real SkippableUpdater; adapters that hand content on
 * to real composables use unwrap.
 */
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

class a_2(@JvmField val real: Any) : u2.f_2, Function2<Any?, Any?, Any?> {
    /** As a plain Function2 (composer, changed), for adapters that pass it on without unwrapping. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (real as Function2<Any?, Any?, Any?>).invoke(B.u_2.unwrap(first), second)

    @Suppress("UNCHECKED_CAST")
    override fun l(first: Any?, second: Any?, third: Any?): Any? {
        val composer = B.u_2.unwrap(second)
        if (first is B.M0) {
            val materializer = real as Function3<SkippableUpdater<Any>, Composer, Int, Unit>
            materializer(SkippableUpdater(first.composer.real), composer, (third as Number).toInt())
            first.composer.refresh()
            return Unit
        }
        return (real as Function3<Any?, Any?, Any?, Any?>).invoke(first, composer, third)
    }

    companion object {
        /** The real function behind a wrapper, or the object itself. */
        @JvmStatic
        fun unwrap(content: Any?): Any? = if (content is a_2) content.real else content
    }
}
