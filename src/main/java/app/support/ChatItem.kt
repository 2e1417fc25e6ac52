/*
 * A chat bubble's data: a server message or a local send, with pending, blocked and failed flags.
 */
package app.support

import com.valvofen.core.api.Message
import com.valvofen.core.api.Sticker

data class ChatItem(
    val key: String,
    @JvmField val message: Message?,
    val text: String?,
    val sticker: Sticker?,
    val mine: Boolean,
    val pending: Boolean = false,
    val blockedReason: String? = null,
    val failed: Boolean = false
)
