// Library-name bridge: k6.L (MutableStateFlow) hands on to kotlinx.coroutines.flow.MutableStateFlow.
package k6

import kotlinx.coroutines.flow.MutableStateFlow

typealias L<T> = MutableStateFlow<T>

/** compareAndSet(expect, update) */
fun <T> MutableStateFlow<T>.i(expect: T, update: T): Boolean = compareAndSet(expect, update)
