package app.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * One row of the permissions screen: what is asked for and why, ticked once the app holds
 * [permission]. A null permission is one this phone doesn't ask for (notifications before
 * Android 13), so there is nothing to tick.
 */
@Composable
fun PermissionRow(icon: ImageVector, title: String, subtitle: String, context: Context, permission: String?) {
    val palette = LocalPalette.current
    // Read on each composition: the screen recomposes when the permission answer comes back.
    val granted = permission != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    SettingsRow(
        title = title,
        subtitle = subtitle,
        leading = { Icon(icon, contentDescription = null, tint = palette.primary, modifier = Modifier.size(24.dp)) },
        trailing = if (granted) {
            { Icon(Icons.Filled.CheckCircle, contentDescription = "Allowed", tint = palette.positive, modifier = Modifier.size(20.dp)) }
        } else {
            null
        },
    )
}
