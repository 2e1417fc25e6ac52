/*
 * Hands either the peer id or the call id of the stored Call to a one-argument handler, picked by
 * the constructor's index.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.valvofen.core.api.Call;

public final class CallSubjectAction implements Function0 {
    public final int index;
    public final Function1 handler;
    public final Call call;

    public CallSubjectAction(final Function1 handler, final Call call, final int index) {
        this.index = index;
        this.handler = handler;
        this.call = call;
    }

    @Override
    public final Object invoke() {
        // Only index 0 selects getPeer().getId(); 2, -3 or any other value selects getId() on the
        // call itself.
        switch (index) {
            case 0: {
                this.handler.invoke(this.call.getPeer().getId());
                return Unit.INSTANCE;
            }
            default: {
                this.handler.invoke(this.call.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
