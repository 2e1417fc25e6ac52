// Library-name bridge: h6.ScopeView (part of the h6.v_2 bridge) hands on to kotlinx.coroutines.CoroutineScope.
package h6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A real coroutine scope seen as h6.v_2; any other value is returned as it is. */
public final class ScopeView implements v_2 {
    public final CoroutineScope real;

    private ScopeView(CoroutineScope real) {
        this.real = real;
    }

    public static Object of(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof v_2)) {
            return new ScopeView((CoroutineScope) value);
        }
        return value;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}
