package session

import app.core.SessionManager
import com.valvofen.core.api.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** [SessionManager] under the name the chat and reels screens use, with their member names. */
object AppSession {
    /** The server's app config, once fetched ([SessionManager.configFlow]). */
    val config: StateFlow<AppConfig?> get() = SessionManager.configFlow

    /** The session's scope ([SessionManager.appScope]): work on it outlives a screen. */
    val scope: CoroutineScope get() = SessionManager.appScope
}
