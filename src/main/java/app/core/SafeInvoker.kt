package app.core

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.CancellationException

/**
 * Wraps a suspending lambda so that any non-cancellation exception is swallowed.
 */
internal fun safeBlock(inner: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    try {
        inner()
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
    }
}
