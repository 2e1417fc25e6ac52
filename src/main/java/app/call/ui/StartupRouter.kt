package app.call.ui

import android.content.Context
import app.core.SessionManager
import app.host.ui.HostScreens
import app.upload.ApiException
import app.support.ForceUpdate
import app.upload.MaintenanceStatus

internal class StartupRouter(
    private val context: Context,
    private val onFirstRun: () -> Unit,
    private val onReturning: () -> Unit,
    private val onBlocked: () -> Unit,
    private val onReady: () -> Unit,
) {
    suspend fun route() {
        try {
            val config = SessionManager.fetchConfig()
            // A forced update is checked before maintenance. Either one sets configState and ends
            // routing before the token check.
            if (SessionManager.isBelowMinVersion(config)) {
                SessionManager.configState.tryEmit(ForceUpdate)
                return
            }
            config.maintenance?.let {
                SessionManager.configState.tryEmit(MaintenanceStatus(it.message))
                return
            }
        } catch (_: Exception) {
            // Config fetch failure must not block app access; proceed with local session state.
        }

        // With no access token, a stored "lang" preference tells a returning user from a first
        // run.
        if (SessionManager.requireTokens().accessToken == null) {
            val lang = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                .getString("lang", null)
            if (lang == null) onFirstRun() else onReturning()
            return
        }

        HostScreens.warmUp()
        try {
            val me = HostScreens.callApi { it.getMe() }
            // Terms consent and a date of birth are both required before going on.
            val hasTerms = me.consents.any { it.document == "terms" }
            // A blank dob counts as missing.
            if (hasTerms && me.dob.isNotBlank()) {
                onReady()
            } else {
                onBlocked()
            }
        } catch (e: ApiException) {
            // Unauthorized or suspended accounts stay here; other errors do not block entry.
            if (e.statusCode != 401 && e.errorCode != "ACCOUNT_SUSPENDED") {
                // A 401 or a suspended account calls no callback, so routing stops here.
                // Non-ApiException errors propagate out of route.
                onReady()
            }
        }
    }
}
