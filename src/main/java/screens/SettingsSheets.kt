package screens

import androidx.compose.runtime.Composer
import bridge.compose

/**
 * app.support's SettingsSheets.kt under the class name decompiled Java calls it by
 * (`SettingsSheets.x(…, composer, changed)`); the file itself compiles to SettingsSheetsKt.
 */
object SettingsSheets {
    /** A support ticket's status chip (OPEN, PENDING_USER, RESOLVED, or the status humanised). */
    @JvmStatic
    fun ticketStatusBadge(status: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        compose(composer) { app.support.ticketStatusChip(status) }

    /**
     * A bubble of a thread: app.support's messageBubble (text, mine, caption, tone), as
     * app.ui.DualComposable replays it; bit 2 of [mask] leaves the caption and bit 3 the tone at
     * their defaults (null).
     */
    @JvmStatic
    fun statusCard(text: String, mine: Boolean, caption: String?, tone: app.ui.Status?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int) =
        compose(composer) { app.support.messageBubble(text, mine, if (mask and 4 != 0) null else caption, if (mask and 8 != 0) null else tone) }
}
