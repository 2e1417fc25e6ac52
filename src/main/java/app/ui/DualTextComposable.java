/*
 * Draws a secondary button for branch 0 and a primary button for any other branch, passing the
 * same seven stored values in the same order to either one. Both paths ignore the incoming change
 * value after its Integer cast. They pass flagsA with bit 0 set through updateChangedFlags and
 * hand flagsB through as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DualTextComposable implements Function2 {
    public final int branch;
    public final String text;
    /**
     * Forwarded unchanged as the button's second argument.
     */
    public final Function0 icon;
    public final Modifier style;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Typed ImageVector despite its name, and forwarded as the button's sixth argument.
     */
    public final ImageVector color;
    public final float weight;
    public final int flagsA;
    public final int flagsB;

    /**
     * Arguments are passed by position, so the declared types decide what each parameter gets:
     * icon holds an Function0 and color an ImageVector.
     */
    public DualTextComposable(String text, Function0 icon, Modifier style, boolean enabled, boolean visible, ImageVector color, float weight, int flagsA, int flagsB, int branch) {
        this.branch = branch;
        this.text = text;
        this.icon = icon;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.color = color;
        this.weight = weight;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only branch 0 picks SecondaryButton; every other value, negative ones included, picks
        // PrimaryButton.
        switch (branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, flagsA of 0 becomes 0 | 1 = 1 before updateChangedFlags, so bit 0
                // is always set on the value passed on.
                int changed = ComposerUtils.updateChangedFlags(this.flagsA | 1);
                ComponentsKt.SecondaryButton(text, icon, style, enabled, visible, color, weight, composer, changed, this.flagsB);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flagsA | 1);
                ComponentsKt.PrimaryButton(text, icon, style, enabled, visible, color, weight, composer, changed, this.flagsB);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
