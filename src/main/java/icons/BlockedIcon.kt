package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.ui.graphics.vector.ImageVector

/** The "blocked" mark of a refused chat message: Material's filled Block icon. */
fun blockedIcon(): ImageVector = Icons.Filled.Block
