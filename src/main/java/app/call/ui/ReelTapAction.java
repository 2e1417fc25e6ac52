package app.call.ui;

import app.ui3.AppComposables;
import com.valvofen.core.api.HostCard;
import com.valvofen.core.api.Reel;

public final class ReelTapAction implements W5.a_2 {
    public final int kind;
    public final Reel reel;
    public final W5.c_2 callback;

    public ReelTapAction(Reel reel, W5.c_2 callback, int i) {
        this.kind = i;
        this.reel = reel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the host profile by host id. Kind 1 calls with true at primaryRate, and any
        // other kind with false at secondaryRate. Both call kinds log "reel_tap_call" before the
        // callback.
        switch (kind) {
            case 0:
                Reel reel = this.reel;
                AppComposables.launchRequest("reel_tap_profile", reel.id, null);
                this.callback.invoke(reel.host.id);
                break;
            case 1:
                Reel reel2 = this.reel;
                AppComposables.launchRequest("reel_tap_call", reel2.id, null);
                HostCard hostCard = reel2.host;
                this.callback.invoke(new CallTarget(hostCard.id, hostCard.displayName, hostCard.photoUrl, true, hostCard.prices.primaryRate));
                break;
            default:
                Reel reel3 = this.reel;
                AppComposables.launchRequest("reel_tap_call", reel3.id, null);
                HostCard hostCard2 = reel3.host;
                this.callback.invoke(new CallTarget(hostCard2.id, hostCard2.displayName, hostCard2.photoUrl, false, hostCard2.prices.secondaryRate));
                break;
        }
        return J5.C_2.a;
    }
}
