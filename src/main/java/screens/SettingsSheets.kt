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
}
