/*
 * Records one of two composable calls and replays it with a composer, returning Unit. Each
 * constructor fixes classId and fills the shared primary and secondary Object fields with
 * different types. Id 0 keeps two Function2 slots for UiComponents.TwoSlotRow, and id 1 keeps a
 * modifier and an icon for HostScreens.OptionTile. invoke casts those fields back by classId, so
 * they are only correct when set through the matching constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.host.ui.HostScreens;

public final class ScreenLambda implements Function2 {
    public final int classId;
    public final int defaults;
    /**
     * Holds a Function2 for id 0 or a d0.q_2 modifier for id 1. secondary likewise holds a
     * Function2 or an ImageVector.
     */
    public final Object primary;
    public final Object secondary;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    /**
     * Sets classId 1, which invoke reaches through its default branch to call OptionTile.
     */
    public ScreenLambda(d0.q_2 modifier, androidx.compose.ui.graphics.vector.ImageVector icon, String title, String subtitle, boolean enabled, boolean selected, Function0 onClick, int changed, int defaults) {
        this.classId = 1;
        this.primary = modifier;
        this.secondary = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0:
                R.p_2 composer = (R.p_2) composerObj;
                // For both ids, bit 0 of changed is set before R.d_2.X, so changed 4 becomes 5,
                // and defaults is passed unchanged.
                int flags = R.d_2.X(this.changed | 1);
                int defaultFlags = this.defaults;
                // TwoSlotRow takes onClick before enabled and selected, while OptionTile takes it
                // after them. The stored fields are the same for both calls; only the argument
                // order differs.
                UiComponents.TwoSlotRow(this.title, this.subtitle, (Function2) this.primary, (Function2) this.secondary, this.onClick, this.enabled, this.selected, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            default:
                d0.q_2 modifier = (d0.q_2) this.primary;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.secondary;
                R.p_2 composer2 = (R.p_2) composerObj;
                int flags2 = R.d_2.X(this.changed | 1);
                int defaultFlags2 = this.defaults;
                HostScreens.OptionTile(modifier, icon, this.title, this.subtitle, this.enabled, this.selected, this.onClick, composer2, flags2, defaultFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * classId 0 stores primary and secondary as Function2 slots for TwoSlotRow. Its parameter order
     * differs from the other constructor, so callers must not swap the two.
     */
    public ScreenLambda(String title, String subtitle, Function2 primary, Function2 secondary, Function0 onClick, boolean enabled, boolean selected, int changed, int defaults) {
        this.classId = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }
}
