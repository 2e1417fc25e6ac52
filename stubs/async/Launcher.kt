// Library-name bridge: async.Launcher (an invented holder of launch) hands on to kotlinx.coroutines' launch.
package async

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** BuildersKt.launch$default as decompiled Java calls it: `Launcher.launch(scope, null, block, 3)`. */
object Launcher {
    /**
     * [block] is a suspend lambda class (SuspendLambda implementing Function2). [mask] is launch's
     * defaults mask: bit 0 the context (a null context means the default), bit 1 the start, which
     * is always the default here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block as suspend CoroutineScope.() -> Unit)
}
