// Library-name bridge: h6.CoroutineScope (an invented name of CoroutineScope) hands on to kotlinx.coroutines.CoroutineScope through h6.v_2.
package h6;

/** CoroutineScope under an invented name; the scopes the coroutine bridges hand on are of it (see {@link v_2}). */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
