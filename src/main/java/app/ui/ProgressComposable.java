/*
 * Draws a tinted icon from a stored ImageVector, a Status and a size.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ProgressComposable implements Function2 {
    public final ImageVector icon;
    /**
     * Status-typed despite its name, and forwarded as TintedIcon's second argument.
     */
    public final Status style;
    public final float size;
    public final int flags;
    public final int flagsB;

    public ProgressComposable(ImageVector icon, Status style, float size, int flags, int flagsB) {
        this.icon = icon;
        this.style = style;
        this.size = size;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming change value is only cast; flags of 4 give 4 | 1 = 5, while flagsB goes
        // through unchanged.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.TintedIcon(icon, style, size, composer, changed, this.flagsB);
        return Unit.INSTANCE;
    }
}
