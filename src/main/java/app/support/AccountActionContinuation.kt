/*
 * Holds the suspend bodies for screen actions: Google sign-in, ticket replies, account deletion,
 * notification settings, gifts, opening a host's conversation and coin purchases. Each one sends
 * its request through HostScreens.callApi or another helper, then writes the outcome into the
 * Compose state or callback it was given. Success callbacks and result writes come only after the
 * awaited call returns, so a thrown exception reaches the caller with no success state applied.
 * Every method returns Unit typed as Any?.
 */
package app.support

import accounts.NoAccountException
import android.content.Context
import androidx.compose.runtime.MutableState
import app.call.CallUiState
import app.core.SessionManager
import app.host.ui.HostScreens
import app.navigation.PaymentManager
import app.ui.LoadViewModel
import app.ui.RatingSubmitted
import com.valvofen.core.api.Gift
import app.walletui.ComposeHelpers
import auth.GoogleAccountPicker
import auth.PickerCancelledException
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.CoinPackage
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.Reel
import com.valvofen.user.MainActivity
import reauth.ReauthPrompt
import app.call.ui.NotificationPrefsUpdater
import app.call.ui.SendGiftCoroutine

/**
 * Suspend bodies of actions launched from the app's screens.
 */
internal object AccountActionContinuation {

    suspend fun signInWithGoogle(
        context: Context,
        errorState: MutableState<String?>,
        onSignedIn: (AuthResult) -> Unit,
    ): Any? {
        // Without a hosting activity the picker cannot be shown, so the action ends quietly.
        val activity = context.findActivity() ?: return Unit
        // Clears any message left from an earlier attempt before trying again.
        errorState.value = null
        val idToken = try {
            GoogleAccountPicker.requestIdToken(activity)
        } catch (e: PickerCancelledException) {
            // User dismissed the picker: no error to show.
            return Unit
        } catch (e: NoAccountException) {
            errorState.value =
                "Add a Google account to this phone (Settings → Accounts), then try again."
            return Unit
        }
        // Exceptions from this call, and picker errors other than the two caught above, propagate
        // to the caller.
        val result = HostScreens.callApi(GoogleSignInCall(idToken))
        // Tokens and the account id are stored before the socket connects, so the session is saved
        // by the time onSignedIn runs.
        SessionManager.requireTokens().save(result.tokens)
        SessionManager.requireTokens().prefs.edit().putString("account_id", result.account.id).apply()
        // The new session's realtime socket: incoming calls and live events reach every screen.
        SessionManager.realtime.connect()
        onSignedIn(result)
        return Unit
    }

    suspend fun postTicketReply(
        ticketId: String,
        replyText: MutableState<String>,
        viewModel: LoadViewModel<Any?>,
    ): Any? {
        HostScreens.callApi(TicketReplyCall(ticketId, replyText))
        // Cleared only after the reply is accepted, so a failed call keeps the typed text.
        replyText.value = ""
        // Reloads in the background so the thread picks up the posted reply.
        viewModel.load(background = true)
        return Unit
    }

    suspend fun deleteAccount(
        context: Context,
        scheduledFor: MutableState<String?>,
    ): Any? {
        val activity = context.findActivity() ?: return Unit
        val idToken = try {
            // Re-authentication comes first; only a cancelled prompt is handled here, and any
            // other failure propagates.
            ReauthPrompt.requestToken(activity)
        } catch (e: PickerCancelledException) {
            // Dismissed picker: no error to show.
            return Unit
        }
        val result = HostScreens.callApi(DeleteAccountCall(idToken))
        // Publishes the server's scheduled deletion time to the screen.
        scheduledFor.value = result.scheduledFor
        return Unit
    }

    suspend fun updateNotificationPrefs(
        viewModel: LoadViewModel<Any?>,
        prefs: NotificationPrefs,
    ): Any? {
        val result = HostScreens.callApi(NotificationPrefsUpdater(prefs))
        // Replaces the view model's state with the server's result, wrapped in RatingSubmitted.
        viewModel.state.value = RatingSubmitted(result)
        return Unit
    }

    suspend fun sendGift(
        callState: CallUiState,
        giftState: MutableState<Gift?>,
        onSent: () -> Unit,
    ): Any? {
        HostScreens.callApi(SendGiftCoroutine(callState, giftState))
        // Runs only after the gift request returns without throwing.
        onSent()
        return Unit
    }

    suspend fun loadHost(
        host: HostCard,
        onLoaded: (Any?) -> Unit,
    ): Any? {
        onLoaded(
            ComposeHelpers.loadConversation(hostId = host.id)
        )
        return Unit
    }

    /**
     * Works like loadHost, with the id taken from the reel's host.
     */
    suspend fun loadReelHost(
        reel: Reel,
        onLoaded: (Any?) -> Unit,
    ): Any? {
        onLoaded(
            ComposeHelpers.loadConversation(hostId = reel.host.id)
        )
        return Unit
    }

    suspend fun purchase(
        activity: MainActivity,
        selectedPackage: MutableState<CoinPackage?>,
        onPaid: () -> Unit,
    ): Any? {
        // Requires a selected package; a null selection throws before any payment starts.
        val pkg = selectedPackage.value!!
        PaymentManager.startPayment(
            activity = activity,
            planId = pkg.id,
            couponCode = ""
        )
        // Runs once startPayment returns without throwing.
        onPaid()
        return Unit
    }

}
