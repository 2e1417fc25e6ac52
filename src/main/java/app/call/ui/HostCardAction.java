/*
 * Click handler that passes a host card's id to a one-argument callback. kind selects a branch of
 * the switch, but 0, 1 and every other value all make the same call, so kind does not change the
 * outcome.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.valvofen.core.api.HostCard;

public final class HostCardAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final HostCard card;

    public HostCardAction(Function1 action, HostCard hostCard, int i) {
        this.kind = i;
        this.action = action;
        this.card = hostCard;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The id is read from the card each time the handler runs, not when the handler is
                // created.
                this.action.invoke(this.card.getId());
                return unit;
            case 1:
                this.action.invoke(this.card.getId());
                return unit;
            default:
                this.action.invoke(this.card.getId());
                return unit;
        }
    }
}
