/*
 * Draws body text from a string, a modifier, a long value and a Color, handing its three int
 * fields to three different argument slots.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.Color;

public final class SizedComposable implements Function2 {
    public final String text;
    public final Modifier typography;
    public final long duration;
    public final Color color;
    /**
     * Passed to BodyText as an ordinary fifth argument, not through updateChangedFlags. flagsB
     * becomes the change flags and flagsC the last argument.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public SizedComposable(String text, Modifier typography, long duration, Color color, int flagsA, int flagsB, int flagsC) {
        this.text = text;
        this.typography = typography;
        this.duration = duration;
        this.color = color;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming change value is only cast; flagsB of 2 gives 2 | 1 = 3 here.
        int changed = ComposerUtils.updateChangedFlags(this.flagsB | 1);
        ComponentsKt.BodyText(text, typography, duration, color, flagsA, composer, changed, this.flagsC);
        return Unit.INSTANCE;
    }
}
