/*
 * Composable content for one navigation tab. Index 0 draws the tab's icon, and any other index
 * draws its label as text.
 */
package app.navigation;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.material.AppText;
import app.material.ButtonKt;
import app.runtime.Composer;

public final class SurfaceContent implements Function2 {
    public final int index;
    public final Tab tab;

    public SurfaceContent(Tab tab, int index) {
        this.index = index;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                final Composer composer = (Composer) composerArg;
                // Both branches use the same skip test, and skipToGroupEnd leaves the content
                // emitted earlier in place.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.Icon(this.tab.icon, null, null, 0L, composer, 48, 12);
                }
                break;
            default:
                final Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppText.Text(this.tab.label, null, 0L, android.support.v4.media.session.b_2.K(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131062);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
