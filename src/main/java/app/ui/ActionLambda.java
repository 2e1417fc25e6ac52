/*
 * Adapts a message and an action callback into a two-argument function. When it is invoked with a
 * composer, it renders one of four screens chosen by classId, passes the stored message and
 * callback through unchanged, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.support.SupportScreens;

public final class ActionLambda implements Function2 {
    /**
     * Selects the screen. 0 calls UiComponents.ErrorState, 1 calls maintenanceScreen and 2 calls
     * ticketScreen; any other value falls to pageScreen.
     */
    public final int classId;
    public final String message;
    public final Function0 onAction;

    public ActionLambda(String message, Function0 onAction, int changed, int classId) {
        this.classId = classId;
        this.message = message;
        this.onAction = onAction;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int classId = this.classId;
        R.p_2 composer = (R.p_2) composerObj;
        Function0 onAction = this.onAction;
        switch (classId) {
            case 0:
                // Every branch computes its flags as R.d_2.X(1) and does not read the second
                // invoke argument.
                int flags = R.d_2.X(1);
                UiComponents.ErrorState(this.message, onAction, composer, flags);
                break;
            case 1:
                int flags2 = R.d_2.X(1);
                SupportScreens.maintenanceScreen(this.message, onAction, composer, flags2);
                break;
            case 2:
                int flags3 = R.d_2.X(1);
                SupportScreens.ticketScreen(this.message, onAction, composer, flags3);
                break;
            default:
                int flags4 = R.d_2.X(1);
                SupportScreens.pageScreen(this.message, onAction, composer, flags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
