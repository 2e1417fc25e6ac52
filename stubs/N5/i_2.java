// Library-name bridge: N5.i_2 (CoroutineContext) hands on to kotlin.coroutines.CoroutineContext.
package N5;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext under its minified name; u is plus. */
public interface i_2 extends CoroutineContext {
    /** plus(context) */
    default CoroutineContext u(Object context) {
        return plus((CoroutineContext) context);
    }
}
