/*
 * Reads the float currently held in the shared Ref.FloatRef and passes that value to
 * floatCollector.e.
 */
package app.media

import kotlin.jvm.internal.Ref

internal class FloatCollectJob(private val floatCollector: l.d_2, private val floatHolder: Ref.FloatRef) {
    suspend fun run() {
        val current = floatHolder.element
        floatCollector.e(current)
    }
}
