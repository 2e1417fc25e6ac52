/*
 * Makes a CallScreenKt.renderBalanceWarning call with a stored state, handler and callback when
 * invoked with a Composer. The switch on kind has three branches, but kind 0, kind 1 and every
 * other value pass the same stored arguments to the same call, so the output does not depend on
 * kind.
 */
package app.support;

import app.call.CallUiState;
import app.session.ChatRole;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ActionRowContent implements Function2 {
    /**
     * Set from the constructor's last argument, not its fourth: new ActionRowContent(s, h, f, 5,
     * 1) gives kind 1 and changedFlags 5.
     */
    public final int kind;

    public final CallUiState state;

    public final ChatRole handler;

    public final Function0 onDismiss;

    public final int changedFlags;

    public ActionRowContent(CallUiState callUiState, ChatRole actionHandler, Function0 action, int i, int i2) {
        this.kind = i2;
        this.state = callUiState;
        this.handler = actionHandler;
        this.onDismiss = action;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // obj must be a Composer and obj2 an Integer, or the casts throw; the Integer is unboxed
        // but its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                CallUiState callUiState = this.state;
                ChatRole actionHandler = this.handler;
                Function0 action = this.onDismiss;
                // The stored flags get bit 0 set before ComposerUtils.updateChangedFlags; for
                // example, stored 4 becomes 5 before the update, and stored 5 stays 5.
                int i2 = this.changedFlags | 1;

                int updateChangedFlags = ComposerUtils.updateChangedFlags(i2);
                CallScreenKt.renderBalanceWarning(callUiState, actionHandler, action, composer, updateChangedFlags);
                break;
            case 1:
                CallUiState callUiState2 = this.state;
                ChatRole actionHandler2 = this.handler;
                Function0 action2 = this.onDismiss;
                int i3 = this.changedFlags | 1;

                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(i3);
                CallScreenKt.renderBalanceWarning(callUiState2, actionHandler2, action2, composer, updateChangedFlags2);
                break;
            default:
                CallUiState callUiState3 = this.state;
                ChatRole actionHandler3 = this.handler;
                Function0 action3 = this.onDismiss;
                int i4 = this.changedFlags | 1;

                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(i4);
                CallScreenKt.renderBalanceWarning(callUiState3, actionHandler3, action3, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
