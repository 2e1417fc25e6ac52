/*
 * Runs a conversation-creation task for a host, then flushes and reconnects the realtime session
 * before returning the new conversation's id.
 */
package app.walletui

import app.core.SessionManager
import calling.CreateConversationTask
import com.valvofen.core.api.Conversation

suspend fun loadConversation(hostId: String): String {
    // A result that is not a Conversation makes this cast throw ClassCastException.
    val conversation = G6.l_2.q(CreateConversationTask(hostId, null)) as Conversation
    val realtime = SessionManager.requireRealtime(); realtime.flush(); realtime.reconnect()
    return conversation.id
}
