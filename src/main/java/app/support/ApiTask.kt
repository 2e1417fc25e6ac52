package app.support

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.Reel
import kotlin.coroutines.Continuation

/**
 * ActionRunner2's account requests, run on its runner: [mode] 4 deletes the account (a fresh
 * Google sign-in, the step-up, the request; the scheduled date lands in the holder, as the delete
 * screen's deletionDate is what ActionRunner2 kind 4 carries), 5 opens the chat with a host card's
 * host, 6 with a reel's host. The decompiled form carries a continuation slot, always null here,
 * so the work is AccountActionContinuation's and this only hands it on.
 */
class ApiTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend () -> Unit {
    /** The delete request: the screen's context (for the sign-in picker) and its date holder. */
    constructor(context: Context, scheduledFor: MutableState<*>, completion: Continuation<*>?) :
        this(context, scheduledFor, completion, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (mode) {
            4 -> AccountActionContinuation.deleteAccount(first as Context, second as MutableState<String?>)
            5 -> AccountActionContinuation.loadHost(second as HostCard, first as (Any?) -> Unit)
            else -> AccountActionContinuation.loadReelHost(second as Reel, first as (Any?) -> Unit)
        }
    }
}
