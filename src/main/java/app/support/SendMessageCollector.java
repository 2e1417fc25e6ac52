/*
 * Coroutine body that checks the current call phase once and, when the call is ENDED or IDLE,
 * hands the call's id to onSend. create copies the two captured values into a fresh instance bound
 * to a new completion. invoke uses that instance to run the body directly.
 */
package app.support;

import app.call.CallState;
import app.call.CallUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SendMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onSend;

    public final MutableState stateHolder;

    public SendMessageCollector(Function1 function1, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.onSend = function1;
        this.stateHolder = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SendMessageCollector(this.onSend, this.stateHolder, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; invoke always starts the body with Unit.
        ResultKt.throwOnFailure(result);
        int zero = CallScreenKt.zero;
        State state = this.stateHolder;
        CallState callState = ((CallUiState) state.getValue()).phase;
        CallState callState2 = CallState.ENDED;
        // The state is read again for each check. For example, phase IDLE with callId "x" calls
        // onSend("x"), while any phase other than ENDED or IDLE does nothing.
        if (callState == callState2 || ((CallUiState) state.getValue()).phase == CallState.IDLE) {
            String str = ((CallUiState) state.getValue()).callId;
            this.onSend.invoke(str);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        SendMessageCollector collector = (SendMessageCollector) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored, and invoke always returns Unit.
        collector.invokeSuspend(unit);
        return unit;
    }
}
