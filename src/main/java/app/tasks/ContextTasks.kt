package app.tasks

import android.content.Context
import app.core.SessionManager

/**
 * The work of ContextTask, the coroutine body the log-out's confirm launches on the app scope with
 * nothing but a context (confirmSignOutAction's `launch { SessionManager.clearLocalData(context) }`).
 */
object ContextTasks {
    /** Clears what the signed-out user left on the phone ([SessionManager.clearLocalData]). */
    suspend fun run(context: Context) = SessionManager.clearLocalData(context)
}
