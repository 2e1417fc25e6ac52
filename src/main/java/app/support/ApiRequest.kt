package app.support

import kotlin.coroutines.Continuation

/**
 * ActionRunner2's request for its [ActionRunner] modes (0 unblock, 2 revoke a session, 3 share a
 * reel, 4 payout invoice, 5 transaction link). The decompiled form carries a continuation slot,
 * always null here, so the work is [ActionRunner]'s and this only hands it on.
 */
class ApiRequest(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        ActionRunner(first, second, mode).invoke()
    }
}
