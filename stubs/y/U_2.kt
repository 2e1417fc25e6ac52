// Library-name bridge: y.U_2 (PaddingValuesImpl) hands on to androidx.compose.foundation.layout.PaddingValues.
package y

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) as the decompiled code builds it, sides in dp. */
class U_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
