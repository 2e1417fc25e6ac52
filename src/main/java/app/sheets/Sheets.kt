package app.sheets

import androidx.compose.runtime.Composable
import com.valvofen.user.MainActivity

// The root scaffold's sheets under the package it imports them from (app.call.ui).

/** The coin top-up sheet; [onRetry] runs once a purchase went through. */
@Composable
fun showPaymentSheet(activity: MainActivity, onDismiss: () -> Unit, onRetry: () -> Unit) =
    app.call.ui.showPaymentSheet(activity, onDismiss, onRetry)

/** The gifts sheet of a call: CallEndScreens.kt's GiftsSheet. */
@Composable
fun GiftsSheet(onDismiss: () -> Unit) = app.call.ui.GiftsSheet(onDismiss)
