// Library-name bridge: h6.x_2 (BuildersKt: launch) hands on to kotlinx.coroutines.launch.
package h6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutine builders as the decompiled code calls them. */
object x_2 {
    /**
     * launch(context, start, block) in its `$default` form: mask bit 0 leaves out the context,
     * bit 1 the start. The block is a decompiled suspend lambda (P5.i_2), so the coroutine is
     * created through its create(), as a default start does.
     */
    @JvmStatic
    fun p(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit,
        )
    }
}
