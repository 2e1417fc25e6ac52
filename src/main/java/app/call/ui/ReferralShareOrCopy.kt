package app.call.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.valvofen.core.api.Referral

/**
 * Share opens a chooser with the link, and NEW_TASK lets a non-activity context start it.
 * Otherwise the code is copied.
 */
private fun ReferralShareOrCopy(ctx: Context, r: Referral, share: Boolean): () -> Unit = {
    if (share) ctx.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Join me on Palvo: ${r.link}"),
            "Invite",
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    ) else (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Referral code", r.code))
}

/**
 * The same as the decompiled referral card asks for it, `ReferralShareOrCopy(context, referral, 0)`:
 * kind 0 is the "Share invite link" button, any other kind copies the code.
 */
fun ReferralShareOrCopy(ctx: Context, r: Referral, kind: Int): () -> Unit = ReferralShareOrCopy(ctx, r, kind == 0)
