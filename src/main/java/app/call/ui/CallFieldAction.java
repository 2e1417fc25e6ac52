package app.call.ui;

import com.valvofen.core.api.Call;

/**
 * Index 0 passes the peer's id to handler, and any other index passes the call id. Both are read
 * from call on each invoke.
 */
public final class CallFieldAction implements W5.a_2 {
    public final int index;
    public final W5.c_2 handler;
    public final Call call;

    public CallFieldAction(final W5.c_2 handler, final Call call, final int index) {
        this.index = index;
        this.handler = handler;
        this.call = call;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                this.handler.invoke((Object) this.call.getPeer().getId());
                final Object unit = J5.C_2.a;
                return unit;
            }
            default: {
                this.handler.invoke((Object) this.call.getId());
                final Object unit2 = J5.C_2.a;
                return unit2;
            }
        }
    }
}
