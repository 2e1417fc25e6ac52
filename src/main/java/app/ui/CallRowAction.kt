package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.valvofen.core.api.Call

/**
 * A call-history row's trailing slot (app.support.ItemListContent kind 1): the call-again button,
 * with the icon of the call's type, which hands the call to [onCallAgain].
 */
@Composable
fun CallRowAction(call: Call, onCallAgain: (Call) -> Unit) {
    IconButton(onClick = { onCallAgain(call) }) {
        Icon(
            if (call.callType == "VIDEO") Icons.Filled.Videocam else Icons.Filled.Call,
            contentDescription = "Call ${call.peer.displayName} again",
            tint = LocalPalette.current.primary,
        )
    }
}
