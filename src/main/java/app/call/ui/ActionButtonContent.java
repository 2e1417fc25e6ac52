/*
 * Holds the arguments of one AppComposables.statusChip call and replays them whenever it is
 * invoked with a composer, so the chip can be drawn again later from the same values. invoke casts
 * the first argument to R.p_2, checks that the second is an Integer but does not use it, and
 * forwards every stored field to statusChip.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui3.AppComposables;

public final class ActionButtonContent implements Function2 {
    public final d0.q_2 modifier;
    public final ImageVector icon;
    public final String label;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public ActionButtonContent(d0.q_2 modifier, ImageVector icon, String str, boolean z, boolean z2, Function0 action, int i, int i2) {
        this.modifier = modifier;
        this.icon = icon;
        this.label = str;
        this.enabled = z;
        this.loading = z2;
        this.onClick = action;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) changed).getClass();
        // OR-ing 1 always sets the lowest bit of the stored changed value before it goes through
        // R.d_2.X: a stored 6 passes 7, and a stored 7 stays 7.
        int i = R.d_2.X(this.changed | 1);
        AppComposables.statusChip(this.modifier, this.icon, this.label, this.enabled, this.loading, this.onClick, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
