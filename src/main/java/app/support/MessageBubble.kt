/*
 * The two pieces of the support screens that list rows and chat threads draw too: the message
 * bubble (a ticket thread's messages, the chat's) and a ticket's status chip. They sit apart from
 * SettingsSheets.kt, whose screens need most of the support classes, so that the rows and threads
 * that show them (CardContentComposable, SupportScreenBlocks, the ticket thread) don't wait for
 * the whole of it.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Formats
import app.ui.LocalAppColors
import app.ui.Tone
import app.ui.ToneChip
import app.ui.accent
import app.ui.card
import app.ui.highlight
import app.ui.muted
import app.ui.onAccent
import app.ui.text

@Composable
fun messageBubble(
    text: String,
    mine: Boolean,
    caption: String? = null,
    tone: Tone? = null,
) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        // Light text on the accent colour is used only for the sender's own untinted bubbles. Any
        // tone switches to the normal text colour, so a Gold bubble from either side gets
        // colors.text on colors.highlight.
        val textColor = if (mine && tone == null) colors.onAccent else colors.text
        // The corner nearest the sender stays sharp.
        val shape = if (mine) {
            // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart in that order.
            // Own bubbles therefore get a 4dp bottom-end corner, and others get a 4dp bottom-start
            // corner.
            RoundedCornerShape(18.dp, 18.dp, 4.dp, 18.dp)
        } else {
            RoundedCornerShape(18.dp, 18.dp, 18.dp, 4.dp)
        }
        // Gold overrides the bubble colour for both sides. Every other tone, or no tone, falls
        // back to accent for own bubbles and card for others.
        val bubble = when (tone) {
            Tone.Gold -> colors.highlight
            else -> if (mine) colors.accent else colors.card
        }
        // Modifier order matters here. Clipping before the background keeps the fill inside the
        // rounded shape, and padding after the background puts the inset inside the bubble.
        // widthIn caps long messages at 290dp.
        Text(
            text,
            Modifier
                .widthIn(max = 290.dp)
                .clip(shape)
                .background(bubble)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            color = textColor,
            fontSize = 14.5.sp,
            lineHeight = 20.sp,
        )
        if (caption != null) {
            Text(
                caption,
                Modifier.padding(top = 3.dp),
                color = colors.muted,
                fontSize = 11.sp,
            )
        }
    }
}

@Composable
fun ticketStatusChip(status: String) {
    // Only three statuses get custom labels. Any other value, such as "CLOSED", is humanized and
    // shown with the muted tone.
    when (status) {
        "OPEN" -> ToneChip("Open", Tone.Gold)
        "PENDING_USER" -> ToneChip("Awaiting you", Tone.Acc)
        "RESOLVED" -> ToneChip("Resolved", Tone.Ok)
        else -> ToneChip(Formats.humanize(status), Tone.Mut)
    }
}

/** A ticket thread's message ([messageBubble]) under the name the thread builds it by. */
@Composable
fun StatusCard(text: String, mine: Boolean, caption: String? = null) = messageBubble(text, mine, caption)
