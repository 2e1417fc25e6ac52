// Library-name bridge: h6.x_2 (minified kotlinx.coroutines builders) hands on to kotlinx.coroutines.
package h6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The coroutine builders that decompiled Java calls through their merged, minified class. */
object x_2 {
    /**
     * launch$default(scope, context, block, mask): [block] is a suspend lambda compiled as a
     * Function2 of (scope, continuation). Bit 1 of [mask] stands for "context not given"; the
     * start argument was dropped by the optimiser, so it is always the default.
     */
    @JvmStatic
    fun p(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, block = block as suspend CoroutineScope.() -> Unit)
    }
}
