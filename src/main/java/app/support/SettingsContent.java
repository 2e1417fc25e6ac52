package app.support;

import base.UnitValue;
import fn.Action;
import fn.Callback;
import fn.Callback2;
import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * Composes the call screen when axis is 0 and the support screen otherwise. Both receive the same
 * four callbacks.
 */
public final class SettingsContent implements Callback2 {
    public final int axis;
    public final Action onEvent;
    public final Action arrayContainer;
    public final Callback role;
    public final Action trailingAction;

    // The last argument is not used; this constructor always selects the support screen.
    public SettingsContent(Action onEvent, Action arrayContainer, Callback role, Action trailingAction, int i) {
        axis = 1;
        this.onEvent = onEvent;
        this.arrayContainer = arrayContainer;
        this.role = role;
        this.trailingAction = trailingAction;
    }

    @Override
    public final Object invoke(Object osClaimSession, Object dataFileLabel) {
        switch (this.axis) {
            case 0: {
                UiComposer row = (UiComposer) osClaimSession;
                ((Integer) dataFileLabel).intValue();
                CallScreenKt.renderCallScreen(ComposerUtils.updateChangedFlags(7), row, this.onEvent, this.arrayContainer, this.trailingAction, this.role);
                break;
            }
            default: {
                UiComposer row = (UiComposer) osClaimSession;
                ((Integer) dataFileLabel).intValue();
                SupportScreens.supportScreen(ComposerUtils.updateChangedFlags(7), row, this.onEvent, this.arrayContainer, this.trailingAction, this.role);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    // The last argument is not used; this constructor always selects the call screen.
    public SettingsContent(Callback role, Action onEvent, Action arrayContainer, Action trailingAction, int i) {
        axis = 0;
        this.role = role;
        this.onEvent = onEvent;
        this.arrayContainer = arrayContainer;
        this.trailingAction = trailingAction;
    }
}
