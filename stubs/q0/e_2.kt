// Library-name bridge: q0.e_2 (ImageVector) hands on to androidx.compose.ui.graphics.vector.ImageVector.
package q0

import androidx.compose.ui.graphics.vector.ImageVector

typealias e_2 = ImageVector
