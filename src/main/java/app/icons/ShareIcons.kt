package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The share icon as the referral card asks for it (its "Share invite link" button). */
object ShareIcons {
    fun getShareIcon(): ImageVector = Icons.Filled.Share
}
