/*
 * Sends the peer id, the peer display name and the call id of a stored Call to handler.a, in that
 * order, each time it is invoked.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.valvofen.core.api.Call;
import com.valvofen.core.api.CallPeer;

public final class CallPeerInfoAction implements Function0 {
    public final int index;
    public final W5.f_2 handler;
    public final Call call;

    public CallPeerInfoAction(final W5.f_2 handler, final Call call, final int index) {
        this.index = index;
        this.handler = handler;
        this.call = call;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same three values and make the same call, so every index value
        // gives the same result. getPeer is read once per invoke, and the id and display name both
        // come from that one peer object.
        switch (index) {
            case 0: {
                final Call call = this.call;
                final CallPeer peer = call.getPeer();
                final String id = peer.getId();
                final String displayName = peer.getDisplayName();
                final String callId = call.getId();
                this.handler.a(id, displayName, callId);
                break;
            }
            default: {
                final Call call2 = this.call;
                final CallPeer peer2 = call2.getPeer();
                final String id2 = peer2.getId();
                final String displayName2 = peer2.getDisplayName();
                final String callId2 = call2.getId();
                this.handler.a(id2, displayName2, callId2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
