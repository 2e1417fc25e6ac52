package app.call.ui;

import com.valvofen.core.api.Reel;

/**
 * Passes the reel's id together with the stored name to action on every invoke.
 */
public final class ReelNameAction implements W5.a_2 {
    public final W5.e_2 action;
    public final Reel reel;
    public final String name;

    public ReelNameAction(W5.e_2 action, Reel reel, String str) {
        this.action = action;
        this.reel = reel;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        action.invoke(this.reel.getId(), this.name);
        return J5.C_2.a;
    }
}
