// Library-name bridge: N5.ContinuationView (part of the N5.d_2 bridge) hands on to kotlin.coroutines.Continuation.
package N5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A real continuation seen as N5.d_2: context and resumption pass straight through. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContinuationView implements d_2 {
    public final Continuation real;

    private ContinuationView(Continuation real) {
        this.real = real;
    }

    /** The N5.d_2 view of a continuation; one that already is one is returned as it is. */
    public static d_2 of(Continuation continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new ContinuationView(continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return real.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        real.resumeWith(result);
    }
}
