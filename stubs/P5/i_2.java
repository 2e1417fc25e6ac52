// Library-name bridge: P5.i_2 (SuspendLambda) hands on to kotlin.coroutines.jvm.internal.SuspendLambda.
package P5;

import kotlin.coroutines.Continuation;

/**
 * A decompiled suspend lambda: e is create (completion first), h is invokeSuspend. When the
 * library creates the coroutine (launch, async), the completion it gives is handed on as an
 * N5.d_2 view and a coroutine scope receiver as an h6.v_2 view, the types the decompiled code
 * casts them to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements N5.d_2 {
    public i_2(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** create(value, completion) */
    public abstract N5.d_2 e(N5.d_2 completion, Object value);

    /**
     * invokeSuspend under its minified name. Decompiled lambdas override either this or
     * invokeSuspend itself; whichever they override is the one that runs.
     */
    public Object h(Object result) {
        throw new IllegalStateException(getClass().getName() + " overrides neither h nor invokeSuspend");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return e(N5.ContinuationView.of(completion), h6.ScopeView.of(value));
    }

    @Override
    public final Continuation create(Continuation completion) {
        return e(N5.ContinuationView.of(completion), null);
    }
}
