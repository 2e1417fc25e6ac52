package app.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda written the way the decompiled Java writes one (create as e, invokeSuspend
 * as h, invoke through e): it stores a value into a state, then finishes.
 */
public final class SetStateLambda extends P5.i_2 implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;
    public final Object value;

    public SetStateLambda(androidx.compose.runtime.MutableState state, Object value, N5.d_2 completion) {
        super(2, completion);
        this.state = state;
        this.value = value;
    }

    @Override
    public final N5.d_2 e(N5.d_2 completion, Object scope) {
        // The bridge hands the scope over as the decompiled code's view of it.
        if (!(scope instanceof h6.v_2)) {
            throw new IllegalStateException("scope is not an h6.v_2: " + scope);
        }
        return new SetStateLambda(this.state, this.value, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object h(Object result) {
        ResultKt.throwOnFailure(result);
        this.state.setValue(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetStateLambda) e((N5.d_2) completion, scope)).h(Unit.INSTANCE);
    }
}
