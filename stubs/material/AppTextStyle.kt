// Library-name bridge: material.AppTextStyle / AppTextStyleLocal (invented names of TextStyle and LocalTextStyle) hand on to androidx.compose.ui.text.TextStyle and material3's LocalTextStyle.
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.text.TextStyle

/** TextStyle */
typealias AppTextStyle = TextStyle

/** LocalTextStyle */
val AppTextStyleLocal get() = LocalTextStyle
