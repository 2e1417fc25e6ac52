package app.ui;

import app.host.ui.HostScreens;

/**
 * Composable callback that re-renders one of two row widgets. Each constructor fixes classId, and
 * invoke casts primary and secondary back according to it.
 */
public final class ScreenLambda implements W5.e_2 {
    public final int classId;
    public final int defaults;
    public final Object primary;
    public final Object secondary;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final W5.a_2 onClick;
    public final int changed;

    public ScreenLambda(d0.q_2 modifier, androidx.compose.ui.graphics.vector.ImageVector icon, String title, String subtitle, boolean enabled, boolean selected, W5.a_2 onClick, int changed, int defaults) {
        // classId 1 (the default branch) casts primary back to a modifier and secondary to an icon
        // for OptionTile.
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

    @Override // W5.e_2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0:
                R.p_2 composer = (R.p_2) composerObj;
                // The lowest bit of changed is always set before it is passed on. defaults is
                // forwarded as captured.
                int flags = R.d_2.X(this.changed | 1);
                int defaultFlags = this.defaults;
                UiComponents.TwoSlotRow(this.title, this.subtitle, (W5.e_2) this.primary, (W5.e_2) this.secondary, this.onClick, this.enabled, this.selected, composer, flags, defaultFlags);
                return J5.C_2.a;
            default:
                d0.q_2 modifier = (d0.q_2) this.primary;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.secondary;
                R.p_2 composer2 = (R.p_2) composerObj;
                int flags2 = R.d_2.X(this.changed | 1);
                int defaultFlags2 = this.defaults;
                HostScreens.OptionTile(modifier, icon, this.title, this.subtitle, this.enabled, this.selected, this.onClick, composer2, flags2, defaultFlags2);
                return J5.C_2.a;
        }
    }

    /**
     * classId 0 stores primary and secondary as W5.e_2 slots for TwoSlotRow. Its parameter order
     * differs from the other constructor, so callers must not swap the two.
     */
    public ScreenLambda(String title, String subtitle, W5.e_2 primary, W5.e_2 secondary, W5.a_2 onClick, boolean enabled, boolean selected, int changed, int defaults) {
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
