// Library-name bridge: R.Y_2 (MutableState) and R.c0_2 (MutableIntState) hand on to androidx.compose.runtime.
package R

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

typealias Y_2<T> = MutableState<T>

typealias c0_2 = MutableIntState
