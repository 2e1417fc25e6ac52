/*
 * Draws a surface card from a modifier, a no-argument function, two BlackColor values, a float and
 * a composable shape lambda, forwarding flags with bit 0 set and flagsB unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.BlackColor;
import lambdas.ComposeLambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ThemedComposable implements Function2 {
    public final Modifier style;
    public final Function0 icon;
    public final BlackColor colorsA;
    public final BlackColor colorsB;
    public final float weight;
    /**
     * A ComposeLambda forwarded to SurfaceCard as its sixth argument.
     */
    public final ComposeLambda shape;
    public final int flags;
    public final int flagsB;

    public ThemedComposable(Modifier style, Function0 icon, BlackColor colorsA, BlackColor colorsB, float weight, ComposeLambda shape, int flags, int flagsB) {
        this.style = style;
        this.icon = icon;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.weight = weight;
        this.shape = shape;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming change value is only cast; flags of 6 give 6 | 1 = 7, while flagsB reaches
        // SurfaceCard unchanged.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComponentsKt.SurfaceCard(style, icon, colorsA, colorsB, weight, shape, composer, changed, this.flagsB);
        return Unit.INSTANCE;
    }
}
