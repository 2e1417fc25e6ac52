/*
 * Draws an avatar from two strings, a float and a hint string, forwarding flagsA with bit 0 set
 * and flagsB unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class FloatLabelComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final float weight;
    public final String hint;
    public final int flagsA;
    /**
     * Passed to Avatar as its last argument, without going through updateChangedFlags.
     */
    public final int flagsB;

    public FloatLabelComposable(String title, String subtitle, float weight, String hint, int flagsA, int flagsB) {
        this.title = title;
        this.subtitle = subtitle;
        this.weight = weight;
        this.hint = hint;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming change value is only cast to Integer, which fails on null or another type.
        // The flags used are flagsA | 1, so 8 becomes 9.
        int changed = ComposerUtils.updateChangedFlags(this.flagsA | 1);
        ComponentsKt.Avatar(title, subtitle, weight, hint, composer, changed, this.flagsB);
        return Unit.INSTANCE;
    }
}
