/*
 * Requests call permissions and reports the outcome, and separately emits ticket rows for a lazy
 * list. onPermissionState records whether video was asked, collects the permissions not yet
 * granted, and either reports success at once or passes them to the launcher. onResult then reads
 * the result map and calls the granted or denied callback. The shared _videoAsked state links the
 * two, so onPermissionState must run first.
 */
package app.support

import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.core.content.ContextCompat
import androidx.compose.runtime.MutableState
import app.common.TicketListOptions
import app.common.TicketListState
import app.tickets.TicketRow
import com.valvofen.core.api.Ticket

/**
 * Asks for the microphone, the camera for a video call, and Bluetooth connect on API
 * 31+.
 */
class PermissionLauncher(
    private val _onGranted: (Boolean) -> Unit,
    private val _launcher: (Array<String>) -> Unit,
    private val _onDenied: () -> Unit,
    private val _videoAsked: MutableState<Boolean>,
    private val _context: Context
) {
    /**
     * Bluetooth connect is not checked here, so its denial alone never leads to _onDenied.
     */
    fun onResult(granted: Map<String, Boolean>) {
        // A permission missing from the map was not in the request, so a fresh check decides,
        // where 0 means granted.
        val micGranted = granted["android.permission.RECORD_AUDIO"]
            ?: (ContextCompat.checkSelfPermission(
                _context,
                "android.permission.RECORD_AUDIO"
            ) == 0)
        // The camera counts only when the last request was for video.
        val cameraGranted = if (_videoAsked.value) {
            granted["android.permission.CAMERA"]
                ?: (ContextCompat.checkSelfPermission(
                    _context,
                    "android.permission.CAMERA"
                ) == 0)
        } else {
            true
        }
        if (micGranted && cameraGranted) {
            _onGranted(_videoAsked.value)
        } else {
            _onDenied()
        }
    }
    fun onPermissionState(video: Boolean) {
        _videoAsked.value = video
        val needed = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                _context,
                "android.permission.RECORD_AUDIO"
            ) != 0
        ) {
            needed += "android.permission.RECORD_AUDIO"
        }
        if (video) {
            if (ContextCompat.checkSelfPermission(
                    _context,
                    "android.permission.CAMERA"
                ) != 0
            ) {
                needed += "android.permission.CAMERA"
            }
        }
        if (Build.VERSION.SDK_INT >= 31 &&
            ContextCompat.checkSelfPermission(_context, "android.permission.BLUETOOTH_CONNECT") != 0
        ) {
            needed += "android.permission.BLUETOOTH_CONNECT"
        }
        // With nothing to ask, success is reported directly and the launcher is not called.
        if (needed.isEmpty()) {
            _onGranted(video)
            return
        }
        _launcher(needed.toTypedArray())
    }
}

// One row per ticket, followed by a footer item.
fun LazyListScope.ticketListItems(
    state: TicketListState,
    onOpen: (Ticket) -> Unit,
    unreadCounts: Map<String, Int>,
    options: TicketListOptions
) {
    val tickets = state.tickets()
    // Rows are keyed by ticket id, so the ids must be unique within the list.
    items(tickets, key = { it.id }) { ticket ->
        TicketRow(ticket, onOpen, unreadCounts, state, options)
    }
    item {
        TicketListFooter(state)
    }
}
