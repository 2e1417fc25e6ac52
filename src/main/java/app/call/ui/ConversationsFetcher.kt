/*
 * Requests conversations using queryState's value at fetch time, so the latest text is sent.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api

class ConversationsFetcher(
    private val userId: String,
    private val queryState: MutableState<String>,
) {
    suspend fun fetch(api: Api): Any = api.getConversations(queryState.value, null, userId, null)
}
