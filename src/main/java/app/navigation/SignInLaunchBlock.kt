/*
 * Wraps collection of SessionManager.status as a suspend (CoroutineScope) -> Unit block that
 * passes each status to an AuthStateCollector sharing the same controller and state.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.core.SessionManager
import app.upload.AppStatus
import kotlinx.coroutines.CoroutineScope

internal class SignInLaunchBlock(
    private val navController: NavHostController,
    private val suspendedStatus: MutableState<AppStatus.Suspended?>,
    private val appStatus: MutableState<AppStatus>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        SessionManager.status.collect(
            collector = AuthStateCollector(
                navController = navController,
                suspendedStatus = suspendedStatus,
                appStatus = appStatus
            ),
        )
    }
}
