/*
 * Stores the nine arguments of one CallScreenKt.renderCallButton call. When invoked as a Function2
 * with a Composer and an Integer, it makes that call with the stored values, and only the changed
 * flags are recomputed on each call.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActionItemContent implements Function2 {
    public final ImageVector icon;

    public final String label;

    public final long containerColor;

    public final long contentColor;

    public final float elevation;

    public final boolean enabled;

    public final Function0 onClick;

    /**
     * At each invoke, changedFlags gets bit 0 set and goes through updateChangedFlags, while
     * defaultFlags goes to renderCallButton unchanged.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public ActionItemContent(ImageVector imageVector, String str, long j, long j2, float f, boolean z, Function0 action, int i, int i2) {
        this.icon = imageVector;
        this.label = str;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.enabled = z;
        this.onClick = action;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer, and obj2 must be an Integer or the unboxing throws
        // (NullPointerException on null), though its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        CallScreenKt.renderCallButton(this.icon, this.label, this.containerColor, this.contentColor, this.elevation, this.enabled, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
