/*
 * Draws an icon label inside a row scope from stored text, an icon, an enabled flag and a long
 * value, forwarding the stored flags with bit 0 set.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class LongComposable implements Function2 {
    public final RowScope style;
    public final String text;
    public final ImageVector icon;
    public final boolean enabled;
    /**
     * A long handed to IconLabel right after the enabled flag.
     */
    public final long duration;
    public final int flags;

    public LongComposable(RowScope style, String text, ImageVector icon, boolean enabled, long duration, int flags) {
        this.style = style;
        this.text = text;
        this.icon = icon;
        this.enabled = enabled;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming change value is unboxed on the line above and then discarded, failing on
        // null. Stored flags of 2 become 2 | 1 = 3 before updateChangedFlags.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.IconLabel(style, text, icon, enabled, duration, composer, changed);
        return Unit.INSTANCE;
    }
}
