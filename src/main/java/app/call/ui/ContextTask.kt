/*
 * Coroutine block that, when invoked in any scope, runs ContextTasks against the held Context.
 */
package app.call.ui

import android.content.Context
import app.tasks.ContextTasks
import kotlinx.coroutines.CoroutineScope

class ContextTask(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContextTasks.run(context)
    }

}
