/*
 * Re-runs one of two CallScreenKt composables with captured arguments. Label 0 renders the
 * audio-call view from a CallUiState and two callbacks. Label 1 renders a labelled icon from an
 * ImageVector, a String and a click callback. Both pass the stored axis with its lowest bit set
 * through updateChangedFlags.
 */
package app.support;

import app.call.CallUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import runtime.UiComposer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ToolbarContent implements Function2 {
    public final int label;
    /**
     * Holds a CallUiState for label 0 and an ImageVector for label 1; identity likewise holds a
     * Function0 or a String.
     */
    public final Object device;
    public final Function0 onClick;
    public final Object identity;
    public final int axis;

    public ToolbarContent(CallUiState device, Function0 onClick, Function0 identity, int axis) {
        label = 0;
        this.device = device;
        this.onClick = onClick;
        this.identity = identity;
        this.axis = axis;
    }

    @Override
    public final Object invoke(Object osClaimSession, Object dataFileLabel) {
        switch (this.label) {
            case 0: {
                CallUiState colors = (CallUiState) this.device;
                Function0 onAction = (Function0) this.identity;
                UiComposer row = (UiComposer) osClaimSession;
                ((Integer) dataFileLabel).intValue();
                // For example, axis 6 is forwarded as updateChangedFlags(7).
                CallScreenKt.renderAudioCall(colors, this.onClick, onAction, row, ComposerUtils.updateChangedFlags(this.axis | 1));
                break;
            }
            default: {
                ImageVector painter = (ImageVector) this.device;
                String str = (String) this.identity;
                UiComposer row = (UiComposer) osClaimSession;
                ((Integer) dataFileLabel).intValue();
                CallScreenKt.renderLabeledIcon(painter, str, this.onClick, row, ComposerUtils.updateChangedFlags(this.axis | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ToolbarContent(ImageVector device, String identity, Function0 onClick, int axis) {
        label = 1;
        this.device = device;
        this.identity = identity;
        this.onClick = onClick;
        this.axis = axis;
    }
}
