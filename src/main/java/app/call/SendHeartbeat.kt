/*
 * Posts a heartbeat with the state's network quality and background flag for callId.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.CallHeartbeat

suspend fun Api.sendHeartbeat(
    state: CallUiState,
    inBackground: Boolean,
    callId: String,
) = postCallsByCallIdHeartbeat(CallHeartbeat(state.networkQuality, inBackground), callId)
