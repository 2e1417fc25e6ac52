package app.call.ui;

import com.valvofen.core.api.HostCard;

/**
 * Every kind, including values other than 0 and 1, hands only card.id to action, so kind does not
 * change what is passed.
 */
public final class HostCardAction implements W5.a_2 {
    public final int kind;
    public final W5.c_2 action;
    public final HostCard card;

    public HostCardAction(W5.c_2 action, HostCard hostCard, int i) {
        this.kind = i;
        this.action = action;
        this.card = hostCard;
    }

    @Override
    public final Object invoke() {
        Object unit = J5.C_2.a;
        switch (kind) {
            case 0:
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
