// Library-name bridge: h6.v_2 (CoroutineScope) hands on to kotlinx.coroutines.CoroutineScope.
package h6;

/** CoroutineScope under its minified name; the coroutine bridges hand scopes on as ScopeView. */
public interface v_2 extends CoroutineScope {
}
