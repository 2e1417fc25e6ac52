/*
 * Re-runs one CallScreenKt render function for a section of the call screen. It passes the
 * captured CallUiState, the composer, and the stored flags with the lowest bit set via
 * updateChangedFlags. The code picks the section: 0 network status, 1 call name, 2 call quality, 3
 * and 4 reconnecting, and any other value the outgoing-call view.
 */
package app.support;

import app.call.CallUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import runtime.UiComposer;

public final class SectionContent implements Function2 {
    public final int rowHeight;
    public final CallUiState colors;
    /**
     * Changed flags recorded when the section was first composed; invoke ORs in 1 before
     * forwarding, so flags 4 becomes 5.
     */
    public final int flags;

    public SectionContent(CallUiState colors, int flags, int rowHeight) {
        this.rowHeight = rowHeight;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object osClaimSession, Object dataFileLabel) {
        switch (this.rowHeight) {
            case 0: {
                ((Integer) dataFileLabel).intValue();
                // The second argument must be an Integer, or the cast just above throws before
                // anything renders.
                CallScreenKt.renderNetworkStatus(this.colors, (UiComposer) osClaimSession, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 1: {
                ((Integer) dataFileLabel).intValue();
                CallScreenKt.renderCallName(this.colors, (UiComposer) osClaimSession, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 2: {
                ((Integer) dataFileLabel).intValue();
                CallScreenKt.renderCallQuality(this.colors, (UiComposer) osClaimSession, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 3: {
                ((Integer) dataFileLabel).intValue();
                CallScreenKt.renderReconnecting(this.colors, (UiComposer) osClaimSession, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 4: {
                ((Integer) dataFileLabel).intValue();
                CallScreenKt.renderReconnecting(this.colors, (UiComposer) osClaimSession, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            default: {
                ((Integer) dataFileLabel).intValue();
                CallScreenKt.renderOutgoingCall(this.colors, (UiComposer) osClaimSession, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
