/*
 * Performs one of two permission-related steps through ActionRunner when invoked, chosen by the
 * index given at construction.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.support.IndexedSuspendLambda;
import app.ui.ActionRunner;

public final class PermissionRationaleAction implements Function0 {
    public final int index;
    public final ActionRunner callbacks;

    public PermissionRationaleAction(final ActionRunner callbacks, final int index) {
        this.index = index;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Index 0 shows the fixed camera and microphone message. Any other index builds a new
        // IndexedSuspendLambda with 1, null and 12 and passes it to callbacks.run, with null as
        // the first argument.
        switch (index) {
            case 0: {
                this.callbacks.showMessage("Camera and microphone access are needed for calls.");
                break;
            }
            default: {
                final IndexedSuspendLambda suspendLambda = new IndexedSuspendLambda(1, null, 12);
                this.callbacks.run(null, suspendLambda);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
