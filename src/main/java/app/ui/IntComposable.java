/*
 * Draws a rating bar for a stored integer using a fixed flags constant.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class IntComposable implements Function2 {
    public final int value;

    public IntComposable(int value, int unused) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming change value is only cast; the fixed 55 always goes through
        // updateChangedFlags.
        int changed = ComposerUtils.updateChangedFlags(55);
        // RatingBar takes the flags before the composer.
        ComponentsKt.RatingBar(value, changed, composer);
        return Unit.INSTANCE;
    }
}
