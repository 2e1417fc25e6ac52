package app.support

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.ui.ReferralShareOrCopy
import app.ui.BodyText
import app.ui.LocalPalette
import app.ui.SecondaryButton
import app.ui.text
import com.valvofen.core.api.Referral

/**
 * The referral card's code card (ReferralDialogContent's second SurfaceCard, [kind] 3, the only
 * kind its caller passes): the user's code and link, and a button that copies the code
 * (ReferralShareOrCopy 1). Invoked as a composable lambda body: (composer, changed).
 */
class WalletScreenLambda(val ref: Referral, val kind: Int, val context: Context) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        bridge.compose(p1 as Composer) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                BodyText("Your code")
                Text(ref.code, color = LocalPalette.current.text, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                BodyText(ref.link)
                SecondaryButton("Copy code", onClick = { ReferralShareOrCopy(context, ref, 1)() })
            }
        }
        return Unit
    }
}
