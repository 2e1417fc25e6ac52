/*
 * Draws a loading placeholder with a stored modifier and stored flags.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class IndexedComposable implements Function2 {
    public final Modifier style;
    public final int flags;
    /**
     * Forwarded as LoadingPlaceholder's last argument, after the computed change flags.
     */
    public final int index;

    public IndexedComposable(Modifier style, int flags, int index) {
        this.style = style;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming value is ignored; stored flags of 2 give 2 | 1 = 3.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.LoadingPlaceholder(style, composer, changed, this.index);
        return Unit.INSTANCE;
    }
}
