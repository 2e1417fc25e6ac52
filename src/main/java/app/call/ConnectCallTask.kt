package app.call

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The answer button's work as the Java call controls launch it:
 * `ConnectCallContinuation(manager, null, callId)` runs [connectCall] (ConnectCallContinuation.kt).
 */
class ConnectCallContinuation(
    private val manager: CallManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val callId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = connectCall(manager, callId)
}

/**
 * `StartCallContinuation(manager, null, callId)`, launched by the Java call controls, runs what
 * StartCallContinuation.kt holds, [cancelAndEndCall]: the file's name says "start", its one
 * function cancels the unanswered call and ends it here.
 */
class StartCallContinuation(
    private val manager: CallManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val callId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cancelAndEndCall(manager, callId)
}
