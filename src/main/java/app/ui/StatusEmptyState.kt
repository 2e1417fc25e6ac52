package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A whole-screen status (the payment status screen's "coins added", "didn't go through" and
 * "confirming"): the icon on its [status]'s badge, the title, the explanation and the screen's
 * buttons ([action]) under them. The plain [EmptyState] is the list form without buttons.
 */
@Composable
fun EmptyState(icon: ImageVector, status: Status, title: String, subtitle: String, action: @Composable () -> Unit) {
    val palette = LocalPalette.current
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconBadge(icon, status, 72.dp)
        Text(title, color = palette.text, fontWeight = FontWeight.SemiBold, fontSize = 20.sp, textAlign = TextAlign.Center)
        BodyText(subtitle, textAlign = TextAlign.Center)
        action()
    }
}
