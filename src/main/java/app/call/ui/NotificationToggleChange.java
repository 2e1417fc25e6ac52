package app.call.ui;

import kotlin.jvm.functions.Function1;
import app.ui.ActionRunner;
import app.ui.LoadViewModel;
import com.valvofen.core.api.NotificationPrefs;

/**
 * A notification switch's change handler under the name NotificationToggleContent builds it by:
 * NotificationToggleAction with the same arguments (index 0 favourites online, 1 favourites'
 * reels, 2 offers, 3 the lock-screen preview).
 */
public final class NotificationToggleChange implements Function1 {
    private final NotificationToggleAction action;

    public NotificationToggleChange(NotificationPrefs prefs, LoadViewModel vm, ActionRunner runner, int index) {
        this.action = new NotificationToggleAction(prefs, vm, runner, index);
    }

    @Override
    public final Object invoke(Object obj) {
        return this.action.invoke(obj);
    }
}
