/* Stand-in for flow.distinctUntilChanged() + collect over the B.A0_2 snapshot flow. */
package H2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class y_2(@JvmField val real: Flow<Any?>) {
    /** collect */
    suspend fun j(collector: f_2) {
        real.collect(collector)
    }

    companion object {
        /** distinctUntilChanged */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(flow: B.A0_2): y_2 = y_2((flow.b as Flow<Any?>).distinctUntilChanged())
    }
}
