/*
 * Responds to a Boolean event by starting a payment step for the CallTarget currently held in
 * state. When state holds a target, it hands callbacks.run a RunnerAction over onReady and a
 * PaymentTask carrying the target, name, peerId and onAccepted. When state is null, nothing
 * happens.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.navigation.PaymentTask;
import app.support.RunnerAction;
import app.ui.ActionRunner;

public final class PeerStateListener implements Function1 {
    public final androidx.compose.runtime.MutableState state;
    public final ActionRunner callbacks;
    public final Function0 onReady;
    public final String name;
    public final String peerId;
    public final Function0 onAccepted;

    public PeerStateListener(final androidx.compose.runtime.MutableState state, final ActionRunner callbacks, final Function0 onReady, final String name, final String peerId, final Function0 onAccepted) {
        this.state = state;
        this.callbacks = callbacks;
        this.onReady = onReady;
        this.name = name;
        this.peerId = peerId;
        this.onAccepted = onAccepted;
    }

    @Override
    public final Object invoke(final Object o) {
        ((Boolean) o).booleanValue();
        // The Boolean argument on the line above is only unboxed, so null or a non-Boolean throws,
        // and its value does not affect the outcome. state is read at invoke time, so the latest
        // target is the one used.
        final CallTarget callTarget = (CallTarget) this.state.getValue();
        if (callTarget != null) {
            final RunnerAction runnerAction = new RunnerAction(this.onReady, this.callbacks, callTarget, 7);
            final ActionRunner callbacks = this.callbacks;
            final String name = this.name;
            final String peerId = this.peerId;
            final Function0 onAccepted = this.onAccepted;
            final kotlin.jvm.functions.Function1 paymentTask = new PaymentTask(2, callTarget, name, peerId, onAccepted);
            callbacks.run(runnerAction, paymentTask);
        }
        return Unit.INSTANCE;
    }
}
