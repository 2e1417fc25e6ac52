// Library-name bridge: p6.c_2 (kotlinx.coroutines.sync.Mutex) and p6.b_2 (the continuation a
// waiting lock() holds, a CancellableContinuation) hand on to kotlinx.coroutines.
package p6

typealias c_2 = kotlinx.coroutines.sync.Mutex
typealias b_2 = kotlinx.coroutines.CancellableContinuation<Unit>

/** Mutex.unlock(owner) under its minified name. */
fun c_2.e(owner: Any?) = unlock(owner)
