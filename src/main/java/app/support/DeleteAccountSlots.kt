package app.support

import androidx.compose.runtime.Composer
import app.ui.Status
import app.ui.StatusText
import bridge.compose
import com.valvofen.core.api.Wallet

/**
 * The slot DeleteAccountContent 0 hands its wallet state to: once the wallet has loaded, what
 * deleting the account forfeits (the coins, which can't be refunded). Nothing shows while no
 * coins are held.
 */
object DeleteAccountSlots {
    @JvmField
    val stateContent: Any = lambdas.ComposeLambda(ForfeitWarning(), false, 686182383)

    /** The loaded wallet's coins, as the composable lambda's block (wallet, composer, changed); not private, as the lambda may reach its invoke by reflection. */
    class ForfeitWarning : Function3<Any?, Composer, Int, Unit> {
        override fun invoke(wallet: Any?, composer: Composer, changed: Int) = compose(composer) {
            val coins = (wallet as Wallet).totalCoins
            if (coins > 0) StatusText("Your $coins coins will be lost. They can't be refunded.", Status.Bad)
        }
    }
}
