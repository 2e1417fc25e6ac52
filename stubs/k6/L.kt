// Library-name bridge: k6.L (kotlinx.coroutines' MutableStateFlow under its minified name) hands on to kotlinx.coroutines.flow.MutableStateFlow.
package k6

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A MutableStateFlow that decompiled Java holds under its minified name and updates with
 * `i(expect, update)`, the minified compareAndSet. A class rather than an interface because Java
 * stores the state flow in a variable of this type: the owner creates its flow as an `L`, and
 * every operation hands on to a real MutableStateFlow, so Kotlin code uses it like any other.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class L<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** compareAndSet(expect, update) */
    fun i(expect: T, update: T): Boolean = compareAndSet(expect, update)
}
