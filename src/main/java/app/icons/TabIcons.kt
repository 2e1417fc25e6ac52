package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.ui.graphics.vector.ImageVector

// The bottom tabs' reels and chats icons (OrdersNavKt.navItems), from material-icons-extended.

/** The chats tab. */
@Suppress("DEPRECATION")
fun chatIcon(): ImageVector = Icons.Filled.Chat

/** The reels tab. */
fun smartDisplayIcon(): ImageVector = Icons.Filled.SmartDisplay
