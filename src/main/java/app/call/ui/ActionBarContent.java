/*
 * Holds the arguments for one HostScreens.HostProfileScreen call and replays them whenever it is
 * invoked with a composer object and an Integer. Each invoke forwards the title, callbacks and
 * content captured at construction, so the screen always sees those same stored values.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.host.ui.HostScreens;

public final class ActionBarContent implements Function2 {
    public final String title;
    public final Function0 leadingAction;
    public final Function1 primary;
    public final Function1 secondary;
    public final Function0 extra;
    public final Function0 trailing;
    public final Function2 content;

    /**
     * The parameters arrive with trailing before extra, and invoke forwards them in that same
     * order, so keep the two argument lists aligned when reordering either one.
     */
    public ActionBarContent(final String title, final Function0 leadingAction, final Function1 primary, final Function1 secondary, final Function0 trailing, final Function0 extra, final Function2 content, final int changed) {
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
        // The Integer cast on the line above only checks the second argument's type: it throws
        // ClassCastException for a non-Integer and NullPointerException for null. Its value is
        // otherwise ignored, and the fixed argument 1 goes to R.d_2.X instead.
        final int updateChangedFlags = R.d_2.X(1);
        HostScreens.HostProfileScreen(this.title, this.leadingAction, this.primary, this.secondary, this.trailing, this.extra, (kotlin.jvm.functions.Function2) this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
