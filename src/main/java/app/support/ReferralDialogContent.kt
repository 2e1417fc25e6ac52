/*
 * Draws one of three dialog bodies picked by kind: 0 an "Update on Play Store" button, 1 an "OK"
 * button, and any other value a referral card with a share button and counts. Each branch casts p2
 * to the composer and p3 to an integer bitmask. When certain mask bits match and composer.B() is
 * true, it calls composer.O() and draws nothing else. Otherwise it takes its click handler from
 * composer.K() and builds a new one, passed to composer.d0, only when a check requires it.
 */
package app.support

import android.content.Context
import app.icons.ShareIcons
import app.ui.AppColors
import app.ui.AppTheme
import app.ui.KeyValueRow
import app.ui.PrimaryButton
import app.ui.SurfaceCard
import app.ui.SupportScreenBlocks
import app.ui.SupportScreenBlock
import app.ui3.AppComposables
import app.call.ui.ReferralShareOrCopy
import com.valvofen.core.api.Referral
import app.ui.AppTheme.LocalAppColors as AppTheme

/** Composable bodies for the update prompt, the OK prompt and the referral card, chosen by [kind]. */
class ReferralDialogContent(val context: Context, val kind: Int) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val update = p1 as y.t_2
        val composer = p2 as R.p_2
        var changed = (p3 as Number).toInt()
        // When bits 1 and 2 are both clear, the result of composer.f(update) sets bit 4 if true or
        // bit 2 if false. For example, 0 becomes 4 or 2.
        if (changed and 6 == 0) {
          changed = changed or if (composer.f(update)) 4 else 2
        }
        // With changed 18, 18 and 19 gives 18, so this branch is taken whenever composer.B() is
        // true.
        if ((changed and 19) == 18 && composer.B()) {
          composer.O()
        } else {
          val icon = AppComposables.getDownloadIcon()
          composer.T(-382350298)
          val c = context
          var rememberedValue = composer.K()
          // A new AppActions is built when composer.h(context) is true, when bits 14 equal 4, or
          // when the read value is identical to R.l_2.a.
          if (composer.h(c) or (changed and 14 == 4) || rememberedValue === R.l_2.a) {
            rememberedValue = AppActions(c, update)
            composer.d0(rememberedValue)
          }
          val fun0 = rememberedValue as Function0<Unit>
          composer.p(false)
          PrimaryButton("Update on Play Store", fun0, null, false, false, icon, 0.0f, composer, 6, 92)
        }
        return Unit
      }
      1 -> {
        val composer = p2 as R.p_2
        val changed = (p3 as Number).toInt()
        if ((changed and 17) == 16 && composer.B()) {
          composer.O()
        } else {
          composer.T(1154452626)
          val c = context
          var rememberedValue = composer.K()
          if (composer.h(c) || rememberedValue === R.l_2.a) {
            // The argument 1 goes where branch 0 passes the update.
            rememberedValue = AppActions(c, 1)
            composer.d0(rememberedValue)
          }
          val fun0 = rememberedValue as Function0<Unit>
          composer.p(false)
          PrimaryButton("OK", fun0, null, false, false, null, 0.0f, composer, 6, 124)
        }
        return Unit
      }
      else -> {
        val ref = p1 as Referral
        val composer = p2 as R.p_2
        val changed = (p3 as Number).toInt()
        // When bits 1 and 2 are clear, bit 8 decides whether composer.f or composer.h tests the
        // referral. Either way the result adds 4 or 2, as in branch 0.
        val changed1 = if (changed and 6 == 0) changed or if (if (changed and 8 == 0) composer.f(ref) else composer.h(ref)) 4 else 2 else changed
        if ((changed1 and 19) == 18 && composer.B()) {
          composer.O()
        } else {
          composer.T(1214948864)
          // AppTheme here is the imported alias of LocalAppColors, so the card border uses accSoft
          // and its container uses acc.
          val borderColors = composer.k(AppTheme) as AppColors
          composer.p(false)
          val outlinedBorder = k0.u_2(borderColors.accSoft)
          composer.T(1214948864)
          val containerColors = composer.k(AppTheme) as AppColors
          composer.p(false)
          SurfaceCard(null, null as (() -> Unit)?, outlinedBorder, k0.u_2(containerColors.acc), 22f, Z.f_2.b(-1883999330, SupportScreenBlock(SupportScreenBlocks(6, ref)), composer), composer, 221184, 3)
          SurfaceCard(null, null as (() -> Unit)?, null, null, 0.0f, Z.f_2.b(319374037, WalletScreenLambda(ref, 3, context), composer), composer, 196608, 31)
          val icon = ShareIcons.getShareIcon()
          composer.T(438227033)
          val c = context
          var rememberedValue = composer.K()
          // Unlike branch 0, this check also forces a new handler when bit 8 is set and
          // composer.h(ref) is true.
          if (composer.h(c) or (changed1 and 14 == 4) or (changed1 and 8 != 0 && composer.h(ref)) || rememberedValue === R.l_2.a) {
            rememberedValue = ReferralShareOrCopy(c, ref, 0)
            composer.d0(rememberedValue)
          }
          val fun0 = rememberedValue as Function0<Unit>
          composer.p(false)
          PrimaryButton("Share invite link", fun0, null, false, false, icon, 0.0f, composer, 6, 92)
          val spaced = y.Y_2.b(y.i_2.g(10), d0.b_2.u, composer, 6)
          val state = composer.P
          val density = composer.m()
          val mod = d0.n_2.l
          val composeUiNode = d0.a_2.c(composer, mod)
          val unit = B0.j.b
          composer.X()
          if (composer.O) composer.l(unit) else composer.g0()
          R.d_2.T(composer, B0.j.f, spaced)
          R.d_2.T(composer, B0.j.e, density)
          val unit2 = B0.j.g
          if (composer.O || composer.K() != state) U1.d_2.q(state, composer, state, unit2)
          R.d_2.T(composer, B0.j.d, composeUiNode)
          // The counts are shown with toString(). Only the Earned row passes a suffix, "bonus
          // coins", and different flag values.
          KeyValueRow("Invited", ref.invited.toString(), y.b0_2.a.a(mod), null, composer, 6, 8)
          KeyValueRow("Joined & paid", ref.rewarded.toString(), y.b0_2.a.a(mod), null, composer, 6, 8)
          KeyValueRow("Earned", ref.coinsEarned.toString(), y.b0_2.a.a(mod), "bonus coins", composer, 3078, 0)
          composer.p(true)
        }
        return Unit
      }
    }
  }
}
