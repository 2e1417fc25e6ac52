/*
 * Dispatches one of eight callbacks chosen by kind, casting first and second to what that branch
 * needs. Most pass second, or its id, to a lambda held in first. One retries a failed chat item,
 * one stores a gift, and one runs a read loop over a reader and reports how it ended to a
 * connection.
 */
package app.support

import F6.a
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Gift
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.WalletTxn
import java.io.IOException
import java.util.UUID

/** Callbacks dispatched by [kind]. */
class ChatActionHandler(val first: Any?, val kind: Int, val second: Any?) : () -> Unit {

    /**
     * Stores the reader in first and the connection in second, under kind 4.
     */
    constructor(connection: F6.n_2, reader: F6.r_2) : this(reader, 4, connection)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Retries a failed item: drops it from the list and sends a copy under a new id.
                val state = first as ChatState
                val failedItem = second as ChatItem
                // Every item that shares the failed item's clientId is removed before the copy is
                // sent.
                state.setItems(state.currentItems().filter { it.clientId != failedItem.clientId })
                val newId = UUID.randomUUID().toString()
                state.sendItem(failedItem.copy(key = newId, pending = true))
            }

            1 -> {
                (first as (Sticker) -> Unit)(second as Sticker)
            }

            2 -> {
                (first as (String) -> Unit)(second as String)
            }

            3 -> {
                (first as (Any?) -> Unit)((second as Ticket).id)
            }

            4 -> {
                // Reads frames until the stream ends, then closes the connection.
                val connection = second as F6.n_2
                val reader = first as F6.r_2
                try {
                    // The first read passes true and must return true; later reads pass false and
                    // repeat until a returns false.
                    if (!reader.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.a(false, this)) {
                    }
                } catch (e: IOException) {
                    // An IOException is passed to the connection and then swallowed, while any
                    // other Throwable is reported without it and rethrown. On every path,
                    // including a normal end, z6.b_2.d(reader) runs last.
                    connection.a(2, 2, e)
                    z6.b_2.d(reader)
                    return
                } catch (e: Throwable) {
                    connection.a(3, 3, null)
                    z6.b_2.d(reader)
                    throw e
                }
                connection.a(1, 9, null)
                z6.b_2.d(reader)
            }

            5 -> {
                val selectedState = second as R.Y_2<Gift?>
                val gift = first as Gift
                selectedState.value = gift
            }

            6 -> {
                (first as (Any?) -> Unit)((second as Conversation).id)
            }

            else -> {
                (first as (WalletTxn) -> Unit)(second as WalletTxn)
            }
        }
    }
}
