package app.call.ui;

import app.host.ui.HostScreens;

public final class ActionBarContent implements W5.e_2 {
    public final String title;
    public final W5.a_2 leadingAction;
    public final W5.c_2 primary;
    public final W5.c_2 secondary;
    public final W5.a_2 extra;
    public final W5.a_2 trailing;
    public final W5.e_2 content;

    /**
     * Argument order matters: trailing comes before extra here and in the HostProfileScreen call,
     * unlike the field order.
     */
    public ActionBarContent(final String title, final W5.a_2 leadingAction, final W5.c_2 primary, final W5.c_2 secondary, final W5.a_2 trailing, final W5.a_2 extra, final W5.e_2 content, final int changed) {
        this.title = title;
        this.leadingAction = leadingAction;
        this.primary = primary;
        this.secondary = secondary;
        this.trailing = trailing;
        this.extra = extra;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final R.p_2 composer = (R.p_2) o;
        ((Integer) o2).getClass();
        // Flags are built from the constant 1 on every call.
        final int updateChangedFlags = R.d_2.X(1);
        HostScreens.HostProfileScreen(this.title, this.leadingAction, this.primary, this.secondary, this.trailing, this.extra, (kotlin.jvm.functions.Function2) this.content, composer, updateChangedFlags);
        return J5.C_2.a;
    }
}
