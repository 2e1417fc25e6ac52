package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.ui.graphics.vector.ImageVector

/** The referral card's badge icon: a gift, for "Invite friends, earn coins". */
fun referralIcon(): ImageVector = Icons.Filled.CardGiftcard
