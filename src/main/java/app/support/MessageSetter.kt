/*
 * Picks one of two behaviours by constructor. With a holder, each call stores its argument, cast
 * to Message, in that holder. With no arguments, each call casts its argument to Boolean and
 * writes it to n on snackbar.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.support

import com.valvofen.core.api.Message
import v0.n

/** Stores a message in a state holder, or sets a flag on a node. */
class MessageSetter : (Any?) -> Unit {
    val kind: Int
    var snackbar: Any? = null

    constructor() {
        kind = 1
    }

    constructor(snackbarHostState: R.Y_2<Message>) {
        kind = 0
        snackbar = snackbarHostState
    }

    override operator fun invoke(message: Any?) {
        when (kind) {
            0 -> {
                (snackbar as R.Y_2<Message>).value = message as Message
            }

            else -> {
                val enabled = message as Boolean
                (snackbar as v0.u_2?)?.n = enabled
            }
        }
    }
}
