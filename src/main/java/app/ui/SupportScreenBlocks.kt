/*
 * Renders one of eight support-screen blocks from a single composable entry point, choosing the
 * branch by kind and casting data to the model that branch expects. Kinds 0 to 6 read only data,
 * while the fallback branch casts the invoke argument to a Wallet and reads data as a Palette. A
 * data value that does not match its kind throws ClassCastException during composition; kind 2
 * alone also accepts null.
 */
package app.ui

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.referralIcon
import app.support.ChatViewModel
import app.support.ticketStatusChip as ticketStatusBadge
import com.valvofen.core.api.AppConfig
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Referral
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.UserProfile
import com.valvofen.core.api.Wallet
import kotlinx.serialization.json.JsonPrimitive

// kind selects which block is rendered; data carries that block's model
class SupportScreenBlocks(
    val kind: Int,
    val data: Any?,
) {
    /**
     * The List<Pair<String, String>> cast cannot check element types, so wrong elements fail only
     * when a row is destructured.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val rows = data as List<Pair<String, String>>
                Column(Modifier.padding(horizontal = 16.dp)) {
                    // Each Pair becomes a label k and a value v; the index i is used only to
                    // decide where dividers go.
                    rows.forEachIndexed { i, (k, v) ->
                        Row(
                            Modifier.fillMaxWidth().padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // The label takes the remaining width by weight, and the value is
                            // capped at 220dp and end-aligned, so a long value wraps instead of
                            // crowding out its label.
                            Text(k, fontSize = 14.sp, color = LocalPalette.current.muted, modifier = Modifier.weight(1f))
                            Text(
                                v,
                                textAlign = TextAlign.End,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.widthIn(max = 220.dp),
                            )
                        }
                        // Dividers go only between rows. With three rows, i = 0 and i = 1 draw one
                        // and i = 2 does not. An empty list draws nothing.
                        if (i < rows.size - 1) SectionDivider()
                    }
                }
            }

            1 -> {
                val vm = data as ChatViewModel
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The click only forwards to loadEarlier on the view model, and this block
                    // keeps no state of its own.
                    IconActionRow(label = "Load earlier", onClick = { vm.loadEarlier() })
                }
            }

            2 -> {
                // A null conversation or peer falls back to an empty name, leaving just " is
                // typing…".
                val peer = data as Conversation?
                BodyText(
                    "${peer?.peer?.displayName ?: ""} is typing…",
                    fontSize = 12.sp,
                )
            }

            3 -> {
                val cfg = data as AppConfig
                // Writes one line per setting in the map's iteration order. JSON primitives print
                // their raw content, so strings show without quotes; other values fall back to
                // their string form.
                cfg.settings.forEach { (k, v) ->
                    BodyText("${humanizeKey(k)}: ${(v as? JsonPrimitive)?.content ?: v}", fontSize = 13.5.sp)
                }
                // The support address line always follows every setting line.
                BodyText("Support: ${cfg.supportEmail}", fontSize = 13.5.sp)
            }

            4 -> {
                val t = data as Ticket
                Row {
                    ticketStatusBadge(t.status)
                }
            }

            5 -> {
                val me = data as UserProfile
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Avatar(url = me.avatarUrl, name = me.displayName, size = 60)
                    Column(Modifier.weight(1f)) {
                        Text(me.displayName, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                        BodyText(me.emailMasked)
                    }
                    // The edit icon is only tinted; no click handler is attached here.
                    Icon(Icons.Filled.Edit, contentDescription = "Edit profile", tint = LocalPalette.current.muted)
                }
            }

            6 -> {
                val ref = data as Referral
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    GlowIconBadge(referralIcon(), Status.Gold, 60)
                    Text("Invite friends, earn coins", style = MaterialTheme.typography.headlineSmall)
                    // The rules HTML is parsed in compact mode to plain text, and trim strips the
                    // surrounding whitespace the conversion can leave.
                    BodyText(
                        Html.fromHtml(ref.rulesHtml, Html.FROM_HTML_MODE_COMPACT).toString().trim(),
                        fontSize = 14.sp,
                    )
                }
            }

            else -> {
                // Here the Wallet comes from arg rather than data, so a non-Wallet argument
                // throws.
                val w = arg as Wallet
                val palette = data as Palette
                // The same palette supplies the card's surface colour and is passed on to
                // WalletSummary.
                GlassCard(containerColor = palette.surface, cornerRadius = 20) {
                    WalletSummary(w, palette)
                }
            }
        }
    }
}
