// Library-name bridge: k6.B_2 (kotlinx.coroutines' flow operators under their minified file name) hands on to kotlinx.coroutines.flow.
package k6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** The flow operators decompiled code calls by minified name. */
object B_2 {
    /** distinctUntilChanged(), as a flow the caller collects with its minified `a`. */
    @JvmStatic
    fun <T> e(flow: Flow<T>): Collecting<T> = Collecting(flow.distinctUntilChanged())

    /**
     * A flow with collect(collector) under its minified name `a`: a member, so the decompiled
     * call site needs no import.
     */
    class Collecting<T>(private val flow: Flow<T>) : Flow<T> by flow {
        /** collect(collector) */
        @Suppress("UNCHECKED_CAST")
        suspend fun a(collector: FlowCollector<*>) = flow.collect(collector as FlowCollector<T>)
    }
}
