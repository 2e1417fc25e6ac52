/*
 * Click handler that calls a two-argument callback with the captured reel's id and a name captured
 * when the handler was created. It returns Unit.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.valvofen.core.api.Reel;

public final class ReelNameAction implements Function0 {
    public final Function2 action;
    public final Reel reel;
    public final String name;

    public ReelNameAction(Function2 action, Reel reel, String str) {
        this.action = action;
        this.reel = reel;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        // The reel id is read at the moment of the click, while the name stays fixed from
        // construction.
        action.invoke(this.reel.getId(), this.name);
        return Unit.INSTANCE;
    }
}
