/*
 * Draws a back-arrow icon button tinted with the theme palette's text color, unless the change
 * flags and the composer allow the whole group to be skipped.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.ButtonKt;
import runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.host.ui.ButtonHelpers;

public final class BackButtonComposable implements Function2 {
    public static final BackButtonComposable INSTANCE = new BackButtonComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of the change value equal 2 and the composer reports it
        // can skip. A value of 2 gives 2 & 3 = 2 and may skip, while 3 gives 3 and always redraws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = ButtonHelpers.backIcon();
            // The start and end group calls bracket the palette lookup from AppTheme.Typography
            // and must stay paired around it.
            composer.startGroup(1214948864);
            Palette palette = (Palette) composer.consume(AppTheme.Typography);
            composer.endGroup(false);
            ButtonKt.IconButton(icon, "Back", null, palette.tx, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
