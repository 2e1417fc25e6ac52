package app.call.ui

import androidx.compose.runtime.Composable
import app.ui.Avatar
import com.valvofen.core.api.Call

/** A call-history row's leading slot (app.support.ItemListContent kind 1): the peer's avatar. */
@Composable
fun CallAgainContent(call: Call) {
    Avatar(call.peer.avatarUrl, call.peer.displayName, 46)
}
