/*
 * Stores the arguments for one HostScreens.IconLabelButton call and forwards them on each invoke,
 * together with the composer passed as the first argument.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.host.ui.HostScreens;

public final class LabelledIconContent implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;
    public final long tint;
    public final Function0 onClick;
    public final int changed;
    public final int changedMask1;

    public LabelledIconContent(final androidx.compose.ui.graphics.vector.ImageVector icon, final String label, final long tint, final Function0 onClick, final int changed, final int changedMask1) {
        this.icon = icon;
        this.label = label;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask1 = changedMask1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final R.p_2 composer = (R.p_2) o;
        ((Integer) o2).getClass();
        // The lowest bit of changed is set before R.d_2.X sees it, so 6 becomes 7 and 7 stays 7,
        // while changedMask1 passes through unchanged.
        final int updateChangedFlags = R.d_2.X(this.changed | 1);
        HostScreens.IconLabelButton(this.icon, this.label, this.tint, this.onClick, composer, updateChangedFlags, this.changedMask1);
        return Unit.INSTANCE;
    }
}
