/* Stand-in for R8-merged Compose runtime statics (ComposablesKt, Updater, EffectsKt, CompositionLocalKt, RecomposeScopeImplKt, MonotonicFrameClockKt). */
package B

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext

object w {
    /** ComposablesKt.invalidApplier (throws). */
    @JvmStatic
    fun C() {
        call(INVALID_APPLIER)
    }

    /** Updater.set: stores value and applies setter when inserting or when the value changed. */
    @JvmStatic
    fun N(c: u_2, value: Any?, setter: h0.h_2) {
        val real = unwrapValue(value)
        val composer = c.real
        if (composer.inserting || composer.rememberedValue() != real) {
            composer.updateRememberedValue(real)
            composer.apply(real, setter.real)
        }
        c.refresh()
    }

    /** RecomposeScopeImplKt.updateChangedFlags */
    @JvmStatic
    fun O(flags: Int): Int = uistate.StateFactory.updateFlags(flags) // the Java-visible RecomposeScopeImplKt.updateChangedFlags

    /** CompositionLocalProvider(provided, content) */
    @JvmStatic
    fun a(provided: Any?, content: Any?, c: u_2, changed: Int) {
        val value = if (provided is x0_2) provided.real else provided as ProvidedValue<*>
        call(PROVIDER, value, J.a_2.unwrap(content), c.real, changed)
        c.refresh()
    }

    /** LaunchedEffect(key, block); R8 reordered the arguments and dropped $changed. */
    @JvmStatic
    fun d(c: u_2, key: Any?, block: Any?) {
        call(LAUNCHED_EFFECT, key, block, c.real, 0)
        c.refresh()
    }

    /** MonotonicFrameClockKt.getMonotonicFrameClock */
    @JvmStatic
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun B(context: CoroutineContext): Clock = Clock(context.monotonicFrameClock)

    /** The frame clock; p is withFrameNanos. */
    class Clock(@JvmField val real: MonotonicFrameClock) {
        suspend fun <R> p(onFrame: (Long) -> R): R = real.withFrameNanos(onFrame)
    }

    // The @Composable entry points are called through their JVM signatures (the composer is explicit
    // here, which Kotlin source cannot pass).
    private val INVALID_APPLIER = Class.forName("androidx.compose.runtime.ComposablesKt").getMethod("invalidApplier")
    private val PROVIDER = Class.forName("androidx.compose.runtime.CompositionLocalKt").getMethod(
        "CompositionLocalProvider", ProvidedValue::class.java, Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType)
    private val LAUNCHED_EFFECT = Class.forName("androidx.compose.runtime.EffectsKt").getMethod(
        "LaunchedEffect", Any::class.java, Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType)

    private fun call(method: java.lang.reflect.Method, vararg args: Any?): Any? {
        try {
            return method.invoke(null, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.cause ?: e
        }
    }

    private fun unwrapValue(value: Any?): Any? = when (value) {
        is f0.A_2 -> value.real
        is u0_2 -> value.real
        else -> value
    }
}
