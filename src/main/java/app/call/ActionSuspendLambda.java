/*
 * Turns a Function0 into a two-argument Function2 that runs the action once: invoke makes a fresh
 * instance through e, then calls invokeSuspend, which returns Unit after the action.
 */
package app.call;

import kotlin.Unit;
import kotlin.ResultKt;
import N5.Continuation;
import P5.i_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import h6.CoroutineScope;

public final class ActionSuspendLambda extends i_2 implements Function2<Object, Object, Object> {
    public final Function0 action;

    public ActionSuspendLambda(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    /** The copy that create (e) makes: the completion comes as the bridge hands it on. */
    public ActionSuspendLambda(Function0 action, N5.d_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final N5.d_2 e(N5.d_2 continuation, Object obj) {
        return new ActionSuspendLambda(action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException; e ignores the scope and keeps only the continuation.
        return ((ActionSuspendLambda) e((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
