/*
 * Stores the arguments of one UiComponents.IconCard call and replays them when invoked with a
 * composer, returning Unit. The modifier, icon and tint pass through exactly as given, so a null
 * here reaches IconCard unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final d0.q_2 modifier;
    public final boolean selected;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final androidx.compose.ui.graphics.Color tint;
    public final int changed;
    public final int defaults;

    public CardLambda(String title, Function0 onClick, d0.q_2 modifier, boolean selected, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.graphics.Color tint, int changed, int defaults) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.icon = icon;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Bit 0 is forced on before R.d_2.X, so changed 6 becomes 7, while defaults is passed as
        // stored. The second invoke argument is ignored.
        int flags = R.d_2.X(this.changed | 1);
        int defaultFlags = this.defaults;
        UiComponents.IconCard(this.title, this.onClick, this.modifier, this.selected, this.icon, this.tint, (R.p_2) composerObj, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
