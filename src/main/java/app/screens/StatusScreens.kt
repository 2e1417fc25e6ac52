package app.screens

import androidx.compose.runtime.Composable
import app.support.maintenanceScreen
import app.support.updateRequiredScreen

// The root's names for the two screens that stand in for the whole app (OrdersNavKt.PaymentScreen).

/** Maintenance, with the server's [message]; [onDismiss] goes back to the app. */
@Composable
fun ErrorScreen(message: String, onDismiss: () -> Unit) = maintenanceScreen(message, onDismiss)

/** The forced update. */
@Composable
fun LoadingScreen() = updateRequiredScreen()
