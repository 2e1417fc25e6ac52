/*
 * Draws parts of the call permission screen as column extensions: rows describing camera,
 * microphone and notification access, and the action buttons. The caller supplies the permission
 * launcher, which receives the requested array. needsNotif decides whether notification access is
 * requested and whether the notification row gets a permission.
 */
package app.call.ui

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.BodyText
import app.ui.PermissionRow
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.SectionDivider
import app.ui.SurfaceCard

@Composable
fun ColumnScope.allowAccess(
    launcher: ActivityResultLauncher<Array<String>>,
    onNotNow: () -> Unit,
    needsNotif: Boolean,
) {
    PrimaryButton(
        text = "Allow access",
        onClick = remember(launcher) {
            {
                // Before M, clicking does nothing, since permissions there are not requested at
                // runtime.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // listOfNotNull drops the notification entry when needsNotif is false, so two
                    // or three permissions are requested.
                    val toRequest = listOfNotNull(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        if (needsNotif) Manifest.permission.POST_NOTIFICATIONS else null,
                    ).toTypedArray()
                    launcher.launch(toRequest)
                }
            }
        },
    )
    SecondaryButton(text = "Not now", onClick = onNotNow, modifier = Modifier.fillMaxWidth())
}

@Composable
fun ColumnScope.details(
    context: Context,
    permissionState: MutableState<Int>,
    needsNotif: Boolean,
) {
    SectionDivider()

    Text(text = "Allow access for calls", style = MaterialTheme.typography.headlineMedium)

    BodyText(text = "Your phone will ask next. You can change these anytime in Settings.", fontSize = 15.sp)

    // Rows appear only while the state is zero or more; a negative value hides them.
    if (permissionState.value >= 0) {
        val rows = listOf(
            Triple(cameraIcon(), "Camera" to "Needed for video calls", Manifest.permission.CAMERA),
            Triple(microphoneIcon(), "Microphone" to "Needed for video and audio calls", Manifest.permission.RECORD_AUDIO),
            Triple(notificationsIcon(), "Notifications" to "Know when favourites come online",
                if (needsNotif) Manifest.permission.POST_NOTIFICATIONS else null),
        )
        // Each row is drawn in its own card; when needsNotif is false, the notifications row is
        // passed a null permission.
        for ((icon, texts, permission) in rows) {
            SurfaceCard(radius = 16) {
                PermissionRow(icon, texts.first, texts.second, context, permission)
            }
        }
    }
}
