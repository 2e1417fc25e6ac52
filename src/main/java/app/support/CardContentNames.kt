package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.LocalPalette
import app.ui.Tone
import app.ui.TintedIcon
import app.ui.accent
import com.valvofen.core.api.Notification

/**
 * The notification rows' icon and unread-marker slots (ItemContent kind 1,
 * `CardContentComposable(0, n)` and `(1, n)`): that class is NotificationRowContent, which waits
 * on the compile-set list, so this stands in for it, drawing what it draws (label 0 the bell,
 * muted once read; any other label an 8 dp accent dot while unread). When NotificationRowContent
 * compiles, this becomes `typealias CardContentComposable = NotificationRowContent`.
 */
class CardContentComposable(private val label: Int, private val notification: Notification) : W5.e_2 {
    // A row slot: SettingsRow calls it as a composable lambda, with the composer and changed flags.
    override fun invoke(composer: Any?, changed: Any?): Any? {
        bridge.compose(composer as androidx.compose.runtime.Composer) { Draw() }
        return Unit
    }

    @Composable
    private fun Draw() {
        if (label == 0) {
            TintedIcon(Icons.Filled.Notifications, if (notification.read) Tone.Mut else Tone.Acc)
        } else if (!notification.read) {
            Box(Modifier.size(8.dp).clip(RoundedCornerShape(4.dp)).background(LocalPalette.current.accent))
        }
    }
}
