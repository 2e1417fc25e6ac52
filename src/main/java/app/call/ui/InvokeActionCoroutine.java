/*
 * Wraps a Function0 so it can run as a two-argument coroutine body. invoke makes a fresh instance
 * bound to the given continuation via e, then runs h with Unit, which calls the action once before
 * returning Unit.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeActionCoroutine extends P5.i_2 implements Function2<Object, Object, Object> {
    public final Function0 action;

    public InvokeActionCoroutine(final Function0 action, final N5.d_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final N5.d_2 e(final N5.d_2 continuation, final Object o) {
        final InvokeActionCoroutine invokeActionCoroutine = new InvokeActionCoroutine(this.action, continuation);
        return invokeActionCoroutine;
    }

    @Override
    public final Object h(final Object o) {
        ResultKt.throwOnFailure(o);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final h6.v_2 scope = (h6.v_2) o;
        final InvokeActionCoroutine coroutine = (InvokeActionCoroutine) this.e((N5.d_2) o2, scope);
        final Object unit = Unit.INSTANCE;
        coroutine.h(unit);
        return unit;
    }
}
