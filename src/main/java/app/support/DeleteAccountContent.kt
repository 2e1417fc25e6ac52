/*
 * Draws the body of the delete-account screens, with p2 as the composer and p3 as an integer
 * checked against the mask 0x11. For id 0 it shows the view model's state content when x is
 * present, then the deletion notice and the confirmation line. Any other id passes x and
 * ColorLocalHolder.colorLocal to ViewModelContent. In both branches, when the masked value is 16
 * and composer.B() is true, only composer.O() runs and no content is drawn.
 */
package app.support

import O.C2_2
import R.p_2
import android.support.v4.media.session.b_2
import app.call.ui.ColorLocalHolder
import app.ui.BodyText
import app.core.AccountViewModel as LoadViewModel
import app.ui.ViewModelContent

/** Body of the delete-account screens; [id] 0 shows the deletion notice, any other value only the state content. */
class DeleteAccountContent(val x: LoadViewModel?, val id: Int) : W5.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.id) {
            0 -> {
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(1154473697)
                    val model = this.x
                    // With a null model the state content is left out, but the notice and
                    // confirmation text are still shown.
                    if (model != null) {
                        ViewModelContent(model, DeleteAccountSlots.stateContent, composer, 48)
                    }
                    // Each composer.T call here is paired with a composer.p(false), so the two
                    // groups stay balanced even when the model is null.
                    composer.p(false)
                    composer.T(1154480533)
                    composer.p(false)

                    C2_2.b(
                        "Your account will be deleted after 7 days. Sign in before then to cancel. Records we must keep by law (payments, tax, KYC) are retained only as long as the law requires, as described in the Privacy Policy.",
                        null, 0L, 0L, null, null, 0L, null, b_2.K(22), 0,
                        false, 0, 0, null, composer, 6, 6, 130046)
                    BodyText("You\'ll confirm with the Google account you signed in with.",
                        null, b_2.K(13), null, 0, composer, 390, 26)
                }
                return Unit
            }

            else -> {
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val v2 = ColorLocalHolder.colorLocal
                    // Unlike branch 0, x goes to ViewModelContent without a null check.
                    ViewModelContent(this.x, v2, composer, 56)
                }
                return Unit
            }
        }
    }
}
