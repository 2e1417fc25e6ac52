// Library-name bridge: runtime.MutableState (an invented package for MutableState) hands on to androidx.compose.runtime.MutableState.
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
