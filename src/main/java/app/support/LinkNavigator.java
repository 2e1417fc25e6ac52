/*
 * Sends a fixed navigation target to onNavigate according to the stored index and returns Unit.
 * Indices 0 to 18 map to route strings, and several share one: 1, 2, 6 and 18 all give "privacy",
 * while 0 and 17 give "terms". Index 16 passes a new HostFilters object instead of a string, so
 * onNavigate must accept both kinds of argument.
 */
package app.support;

import app.call.ui.HostFilters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkNavigator implements Function0 {
    /**
     * Index of the target. Values outside 0 to 18, such as 19 or -1, fall to the default and
     * navigate to "guidelines".
     */
    public final int rowHeight;
    public final Function1 onNavigate;

    /**
     * The index is fixed at construction, so each instance always navigates to the same target.
     */
    public LinkNavigator(int rowHeight, Function1 onNavigate) {
        this.rowHeight = rowHeight;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.rowHeight) {
            case 0: {
                this.onNavigate.invoke("terms");
                return Unit.INSTANCE;
            }
            case 1: {
                this.onNavigate.invoke("privacy");
                return Unit.INSTANCE;
            }
            case 2: {
                this.onNavigate.invoke("privacy");
                return Unit.INSTANCE;
            }
            case 3: {
                this.onNavigate.invoke("grievance");
                return Unit.INSTANCE;
            }
            case 4: {
                this.onNavigate.invoke("calls");
                return Unit.INSTANCE;
            }
            case 5: {
                this.onNavigate.invoke("help");
                return Unit.INSTANCE;
            }
            case 6: {
                this.onNavigate.invoke("privacy");
                return Unit.INSTANCE;
            }
            case 7: {
                this.onNavigate.invoke("delete-account");
                return Unit.INSTANCE;
            }
            case 8: {
                this.onNavigate.invoke("favourites");
                return Unit.INSTANCE;
            }
            case 9: {
                this.onNavigate.invoke("referral");
                return Unit.INSTANCE;
            }
            case 10: {
                this.onNavigate.invoke("notification-settings");
                return Unit.INSTANCE;
            }
            case 11: {
                this.onNavigate.invoke("language");
                return Unit.INSTANCE;
            }
            case 12: {
                this.onNavigate.invoke("devices");
                return Unit.INSTANCE;
            }
            case 13: {
                this.onNavigate.invoke("blocks");
                return Unit.INSTANCE;
            }
            case 14: {
                this.onNavigate.invoke("tickets");
                return Unit.INSTANCE;
            }
            case 15: {
                this.onNavigate.invoke("edit-profile");
                return Unit.INSTANCE;
            }
            case 16: {
                // The only branch that passes a non-string: a HostFilters built fresh with its
                // no-argument constructor on every call.
                this.onNavigate.invoke(new HostFilters());
                return Unit.INSTANCE;
            }
            case 17: {
                this.onNavigate.invoke("terms");
                return Unit.INSTANCE;
            }
            case 18: {
                this.onNavigate.invoke("privacy");
                return Unit.INSTANCE;
            }
            default: {
                this.onNavigate.invoke("guidelines");
                return Unit.INSTANCE;
            }
        }
    }
}
