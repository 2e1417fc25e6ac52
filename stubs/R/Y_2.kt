// Library-name bridge: R.Y_2 (MutableState), R.c0_2 (MutableIntState) and R.R0_2 (State) hand on to androidx.compose.runtime.
package R

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

typealias Y_2<T> = MutableState<T>

typealias c0_2 = MutableIntState

typealias R0_2<T> = androidx.compose.runtime.State<T>

/** value, as the decompiled Kotlin reads it (`state.getValue()`). */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** value = [value], as the decompiled Kotlin writes it (`state.setValue(value)`). */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
