// Library-name bridge: k6.f_2 (FlowCollector) hands on to kotlinx.coroutines.flow.FlowCollector.
package k6;

import kotlin.coroutines.Continuation;

/**
 * FlowCollector under its minified name, for decompiled collectors: d is emit, and the
 * continuation reaches it as an N5.d_2 view.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface f_2 extends kotlinx.coroutines.flow.FlowCollector {
    /** emit(value) */
    Object d(Object value, N5.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return d(value, N5.ContinuationView.of(continuation));
    }
}
