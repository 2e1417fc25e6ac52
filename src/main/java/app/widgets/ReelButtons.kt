package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LocalPalette
import app.ui.buttonContent
import app.ui.primary

/*
 * The buttons drawn over a playing reel. Their callbacks may return a value (the decompiled
 * actions return Unit as an object), which is ignored.
 */

/** An icon with its [label] under it (like, share, report); [description] is for screen readers. */
@Composable
fun ReelActionButton(icon: ImageVector, label: String, tint: Color, description: String, onClick: () -> Any?) {
    Column(
        Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Icon(icon, contentDescription = description, tint = tint, modifier = Modifier.size(30.dp))
        Text(label, color = Color.White, fontSize = 12.sp)
    }
}

/**
 * A call or chat button under the reel: [primary] fills it with the accent, otherwise it sits on a
 * dim glass fill; a disabled one (the host offline, or not taking that kind) takes no taps.
 */
@Composable
fun CallOptionButton(
    modifier: Modifier,
    icon: ImageVector,
    label: String,
    primary: Boolean = false,
    enabled: Boolean,
    onClick: () -> Any?,
) {
    val palette = LocalPalette.current
    Button(
        onClick = { onClick() },
        modifier = modifier.height(44.dp),
        enabled = enabled,
        shape = RoundedCornerShape(22.dp),
        // A third of the row: Material's 24 dp sides would cut the rate short.
        contentPadding = PaddingValues(horizontal = 8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (primary) palette.primary else Color(0x40FFFFFF),
            contentColor = if (primary) palette.buttonContent else Color.White,
            disabledContainerColor = Color(0x26FFFFFF),
            disabledContentColor = Color(0x80FFFFFF),
        ),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(label, fontSize = 13.sp, maxLines = 1)
        }
    }
}
