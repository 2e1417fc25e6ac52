package app.walletui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/*
 * The delete-account and privacy screens under the names the route graph calls them by
 * (`ComposeHelpers.DeleteAccountScreen(onClose = …)`, `ComposeHelpers.helpScreen(…)`, route kinds
 * 17 and 18). Extensions on the object rather than members: ComposeHelpers.kt, where the screens
 * live, compiles to its own facade; a caller imports them by name (app.walletui.DeleteAccountScreen,
 * app.walletui.helpScreen).
 *
 * Each runs its screen through bridge.compose with changed 0: the decompiled screens read their
 * callbacks' changed bits from other slots than the route's flags give them, and 0 always
 * composes, which is never wrong.
 */

/** The delete-account route: [DeleteAccountScreen], [onClose] being its back action. */
@Suppress("UnusedReceiverParameter")
fun ComposeHelpers.DeleteAccountScreen(onClose: () -> Unit, composer: Composer, i: Int) =
    bridge.compose(composer) { app.walletui.DeleteAccountScreen(onClose, R.p_2.of(currentComposer), 0) }

/**
 * The privacy route: [PrivacyScreen]. The route's names are not the screen's, but the order is:
 * onPrivacy opens the devices list, onDeleteAccount the notification settings, onViewPage a
 * policy page and onContact the delete-account screen (route actions 0, 1, page 19, 2).
 */
@Suppress("UnusedReceiverParameter")
fun ComposeHelpers.helpScreen(
    onBack: () -> Unit,
    onPrivacy: () -> Unit,
    onDeleteAccount: () -> Unit,
    onViewPage: (String) -> Unit,
    onContact: () -> Unit,
    composer: Composer,
    i: Int,
) = bridge.compose(composer) {
    app.walletui.PrivacyScreen(onBack, onPrivacy, onDeleteAccount, onViewPage, onContact, R.p_2.of(currentComposer), 0)
}
