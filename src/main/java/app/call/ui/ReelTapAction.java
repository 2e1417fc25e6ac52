/*
 * Handles a tap on a reel. Each branch first calls ReelsApi.launchRequest with an event name and
 * the reel id, then passes a value to the callback. Kind 0 passes the host's id. Kind 1 passes a
 * CallTarget built from the host's id, name and photo, with true and the host's video per-minute
 * price. Any other kind passes one with false and the audio per-minute price.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import reels.ReelsApi;
import com.valvofen.core.api.HostCard;
import com.valvofen.core.api.Reel;

public final class ReelTapAction implements Function0 {
    public final int kind;
    public final Reel reel;
    public final Function1 callback;

    public ReelTapAction(Reel reel, Function1 callback, int i) {
        this.kind = i;
        this.reel = reel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Reel reel = this.reel;
                // Kind 1 and default both send reel_tap_call and differ only in the boolean and
                // the price they give CallTarget.
                ReelsApi.launchRequest("reel_tap_profile", reel.getId(), null);
                this.callback.invoke(reel.getHost().getId());
                break;
            case 1:
                Reel reel2 = this.reel;
                ReelsApi.launchRequest("reel_tap_call", reel2.getId(), null);
                HostCard hostCard = reel2.getHost();
                this.callback.invoke(new CallTarget(hostCard.getId(), hostCard.getDisplayName(), hostCard.getPhotoUrl(), true, hostCard.getPrices().getVideoPerMin()));
                break;
            default:
                Reel reel3 = this.reel;
                ReelsApi.launchRequest("reel_tap_call", reel3.getId(), null);
                HostCard hostCard2 = reel3.getHost();
                this.callback.invoke(new CallTarget(hostCard2.getId(), hostCard2.getDisplayName(), hostCard2.getPhotoUrl(), false, hostCard2.getPrices().getAudioPerMin()));
                break;
        }
        return Unit.INSTANCE;
    }
}
