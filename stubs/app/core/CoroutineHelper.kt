// Library-name bridge: app.core.CoroutineHelper (an invented holder of CoroutineScope.launch) hands on to kotlinx.coroutines.launch.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** CoroutineScope.launch written as a static call on an invented holder. */
object CoroutineHelper {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
