package app.call

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs when the engine reports the connection FAILED (it gives up reconnecting by itself): joins
 * again with fresh credentials, and fetchAndJoin ends the call when the server says it can no
 * longer be rejoined. Built by the Java engine callbacks as `ConnectionFailedLambda(manager, null)`.
 */
class ConnectionFailedLambda(
    private val manager: CallManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.fetchAndJoin()
    }
}
