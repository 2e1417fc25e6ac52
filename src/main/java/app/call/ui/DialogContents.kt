package app.call.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.BodyText
import app.ui.EmptyState
import com.valvofen.core.api.Wallet

/**
 * The shared content singletons behind the ComposableSingletons holders (TypographyLocalHolder,
 * ColorLocalHolder, SpacingLocalHolder, DialogComposables), each a three-argument content: the
 * first argument is what the slot hands it (the lazy item scope, the loaded value, the button's
 * row), then the composer and the change flags.
 *
 * [noHostsNotice] is the home list's item when the home has no sections; [callDetails] is the
 * loaded wallet on the delete-account screen (DeleteAccountContent), which warns about the coins
 * that go with the account; [orderDetails] shows a loaded value as text (nothing uses it);
 * [logoutButton] and [cancelButton] are the labels of the log-out dialog's two buttons.
 */
class DialogContents private constructor(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(subject: Any?, composer: Any?, changed: Any?): Any? {
        bridge.compose((composer as R.p_2).real) { Content(subject) }
        return Unit
    }

    @Composable
    private fun Content(subject: Any?) {
        when (kind) {
            0 -> (subject as? Wallet)?.takeIf { it.totalCoins > 0 }?.let {
                BodyText("You have ${it.totalCoins} coins. Coins left in your wallet are lost when your account is deleted.")
            }
            1 -> BodyText(subject.toString())
            2 -> EmptyState("No hosts right now", "Check back in a little while.")
            3 -> Text("Log out")
            else -> Text("Cancel")
        }
    }

    companion object {
        @JvmField val callDetails = DialogContents(0)
        @JvmField val orderDetails = DialogContents(1)
        @JvmField val noHostsNotice = DialogContents(2)
        @JvmField val logoutButton = DialogContents(3)
        @JvmField val cancelButton = DialogContents(4)
    }
}
