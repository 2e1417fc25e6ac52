/*
 * Re-runs either the call screen or the support screen as composable content, chosen by which
 * constructor built the instance. Axis 0 goes to renderCallScreen and axis 1 to
 * SupportScreens.supportScreen. Both receive changed flags from updateChangedFlags(7), the
 * composer, and the four stored callbacks in a fixed order.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import runtime.UiComposer;

public final class SettingsContent implements Function2 {
    public final int axis;
    public final Function0 onEvent;
    public final Function0 arrayContainer;
    public final Function1 role;
    public final Function0 trailingAction;

    // The last argument is not used; this constructor always selects the support screen.
    public SettingsContent(Function0 onEvent, Function0 arrayContainer, Function1 role, Function0 trailingAction, int i) {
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
                // Callbacks go out as onEvent, arrayContainer, trailingAction, role, an order that
                // matches neither constructor's parameter list. The second invoke argument must be
                // an Integer, or the cast just above throws.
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
        return Unit.INSTANCE;
    }

    // The last argument is not used; this constructor always selects the call screen.
    public SettingsContent(Function1 role, Function0 onEvent, Function0 arrayContainer, Function0 trailingAction, int i) {
        axis = 0;
        this.role = role;
        this.onEvent = onEvent;
        this.arrayContainer = arrayContainer;
        this.trailingAction = trailingAction;
    }
}
