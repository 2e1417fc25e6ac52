package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvofen.core.api.Wallet

/**
 * A tone-coloured icon on a soft circle with a faint glow ring: the hero badge of a card (the
 * referral card's gift). [size] is the badge's diameter in dp.
 */
@Composable
fun GlowIconBadge(icon: ImageVector, tone: Status, size: Int) {
    val palette = LocalPalette.current
    val color = toneColor(tone, palette)
    // The glow is a radial fade of the tone around the badge, twice its radius wide.
    Box(
        Modifier.size((size * 1.5f).dp).background(Brush.radialGradient(listOf(color.copy(alpha = 0.25f), Color.Transparent))),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier.size(size.dp).clip(CircleShape).background(color.copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size((size / 2).dp))
        }
    }
}

/** A translucent card: [containerColor] at high opacity, a hairline border, rounded corners. */
@Composable
fun GlassCard(containerColor: Color, cornerRadius: Int, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(cornerRadius.dp)
    Box(
        Modifier.fillMaxWidth().clip(shape).background(containerColor.copy(alpha = 0.92f))
            .border(1.dp, Color.White.copy(alpha = 0.08f), shape).padding(18.dp),
    ) {
        content()
    }
}

/**
 * The wallet in brief: the total coins large, then the paid, bonus and held parts, the next
 * bonus expiry and any debt, which the server reports separately.
 */
@Composable
fun WalletSummary(wallet: Wallet, palette: Palette) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        BodyText("Balance", fontSize = 13.sp)
        Text(
            DateTimeText.formatCount(wallet.totalCoins) + " coins",
            color = palette.text,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            BodyText("Paid " + DateTimeText.formatCount(wallet.paidCoins), fontSize = 13.sp)
            BodyText("Bonus " + DateTimeText.formatCount(wallet.bonusCoins), fontSize = 13.sp)
            if (wallet.heldCoins > 0) BodyText("Held " + DateTimeText.formatCount(wallet.heldCoins), fontSize = 13.sp)
        }
        wallet.nextBonusExpiry?.let {
            BodyText(
                DateTimeText.formatCount(it.coins) + " bonus coins expire " + DateTimeText.formatDate(it.expiresAt),
                fontSize = 12.sp,
                color = Color(palette.warn.toULong()),
            )
        }
        if (wallet.debtCoins > 0) {
            BodyText("Owed " + DateTimeText.formatCount(wallet.debtCoins) + " coins", fontSize = 12.sp, color = palette.danger)
        }
    }
}

/** A settings key for display: "chat.max_length" becomes "Chat max length". */
fun humanizeKey(key: String): String =
    key.replace('.', ' ').replace('_', ' ').trim().replaceFirstChar { it.uppercase() }
