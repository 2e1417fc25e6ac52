package app.common

import app.support.ChatItem
import com.valvofen.core.api.Ticket

/**
 * The key function of `items(list, key = …)` for the support lists: [kind] is the optimised build's
 * number for the merged lambda, 4 for the chat's items (their client or message id) and 6 for
 * tickets (their id).
 */
class IdKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        4 -> (item as ChatItem).key
        else -> (item as Ticket).id
    }
}
