/*
 * Turns each emitted AppStatus into a route change or a Compose state write: Active and Suspended
 * navigate, while Maintenance and Loading only update appStatus.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.upload.AppStatus
import kotlinx.coroutines.flow.FlowCollector

internal class AuthStateCollector(
    private val navController: NavHostController,
    private val suspendedStatus: MutableState<AppStatus.Suspended?>,
    private val appStatus: MutableState<AppStatus>,
) : FlowCollector<AppStatus> {
    override suspend fun emit(status: AppStatus) {
        when (status) {
            AppStatus.Active -> {
                navController.navigate("signin") {
                    // Inclusive also removes any signin entry already on the back stack, so
                    // repeated Active emissions do not stack copies.
                    popUpTo("signin") { inclusive = true }
                }
            }

            is AppStatus.Suspended -> {
                // Written before navigating, so suspendedStatus already holds this status when the
                // new route composes.
                suspendedStatus.value = status
                navController.navigate("suspended") {
                    popUpTo("signin") { inclusive = true }
                }

            }

            is AppStatus.Maintenance, AppStatus.Loading -> {
                appStatus.value = status
            }
        }
    }
}
