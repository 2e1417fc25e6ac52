/*
 * Sends the selected gift into the current call, reading both states at invoke time.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.Gift
import com.valvofen.core.api.GiftSend
import app.call.CallUiState
import androidx.compose.runtime.MutableState

class SendGiftCoroutine(private val callRef: CallUiState, private val giftState: MutableState<Gift?>) : suspend (Api) -> Any? {
    override suspend operator fun invoke(api: Api): Any? {
        val g = giftState.value!!
        // Two new random UUIDs are made on every invoke, so repeated invokes never reuse them.
        return api.postCallsByCallIdGifts(GiftSend(g.id, java.util.UUID.randomUUID().toString()), callRef.callId!!, java.util.UUID.randomUUID().toString())
    }
}
