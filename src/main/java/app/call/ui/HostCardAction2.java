/*
 * Feeds data from one HostCard to a single handler when invoked, with the index choosing what is
 * sent: either the card id or a CallTarget built from the card.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.valvofen.core.api.HostCard;

public final class HostCardAction2 implements Function0 {
    public final int index;
    public final Function1 handler;
    public final HostCard card;

    public HostCardAction2(final Function1 handler, final HostCard card, final int index) {
        this.index = index;
        this.handler = handler;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 both send the id string. Index 2 sends a CallTarget with false, priced
        // by getAudioPerMin; any other value sends one with true, priced by getVideoPerMin. The
        // handler must accept whichever type its index produces.
        switch (index) {
            case 0: {
                this.handler.invoke((Object) this.card.getId());
                break;
            }
            case 1: {
                this.handler.invoke((Object) this.card.getId());
                break;
            }
            case 2: {
                final CallTarget callTarget = new CallTarget(this.card.getId(), this.card.getDisplayName(), this.card.getPhotoUrl(), false, this.card.getPrices().getAudioPerMin());
                this.handler.invoke((Object) callTarget);
                break;
            }
            default: {
                final CallTarget callTarget2 = new CallTarget(this.card.getId(), this.card.getDisplayName(), this.card.getPhotoUrl(), true, this.card.getPrices().getVideoPerMin());
                this.handler.invoke((Object) callTarget2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
