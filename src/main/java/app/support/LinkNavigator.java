package app.support;

import app.call.ui.HostFilters;
import base.UnitValue;
import fn.Action;
import fn.Callback;

/**
 * Sends a fixed route to onNavigate, chosen by rowHeight.
 */
public final class LinkNavigator implements Action {
    public final int rowHeight;
    public final Callback onNavigate;

    public LinkNavigator(int rowHeight, Callback onNavigate) {
        this.rowHeight = rowHeight;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // Several values share a route: 0 and 17 go to "terms", and 1, 2, 6 and 18 go to
        // "privacy". Values above 18 go to "guidelines".
        switch (this.rowHeight) {
            case 0: {
                this.onNavigate.invoke("terms");
                return UnitValue.INSTANCE;
            }
            case 1: {
                this.onNavigate.invoke("privacy");
                return UnitValue.INSTANCE;
            }
            case 2: {
                this.onNavigate.invoke("privacy");
                return UnitValue.INSTANCE;
            }
            case 3: {
                this.onNavigate.invoke("grievance");
                return UnitValue.INSTANCE;
            }
            case 4: {
                this.onNavigate.invoke("calls");
                return UnitValue.INSTANCE;
            }
            case 5: {
                this.onNavigate.invoke("help");
                return UnitValue.INSTANCE;
            }
            case 6: {
                this.onNavigate.invoke("privacy");
                return UnitValue.INSTANCE;
            }
            case 7: {
                this.onNavigate.invoke("delete-account");
                return UnitValue.INSTANCE;
            }
            case 8: {
                this.onNavigate.invoke("favourites");
                return UnitValue.INSTANCE;
            }
            case 9: {
                this.onNavigate.invoke("referral");
                return UnitValue.INSTANCE;
            }
            case 10: {
                this.onNavigate.invoke("notification-settings");
                return UnitValue.INSTANCE;
            }
            case 11: {
                this.onNavigate.invoke("language");
                return UnitValue.INSTANCE;
            }
            case 12: {
                this.onNavigate.invoke("devices");
                return UnitValue.INSTANCE;
            }
            case 13: {
                this.onNavigate.invoke("blocks");
                return UnitValue.INSTANCE;
            }
            case 14: {
                this.onNavigate.invoke("tickets");
                return UnitValue.INSTANCE;
            }
            case 15: {
                this.onNavigate.invoke("edit-profile");
                return UnitValue.INSTANCE;
            }
            case 16: {
                // This is the only case that passes an object, a new HostFilters, instead of a
                // route string.
                this.onNavigate.invoke(new HostFilters());
                return UnitValue.INSTANCE;
            }
            case 17: {
                this.onNavigate.invoke("terms");
                return UnitValue.INSTANCE;
            }
            case 18: {
                this.onNavigate.invoke("privacy");
                return UnitValue.INSTANCE;
            }
            default: {
                this.onNavigate.invoke("guidelines");
                return UnitValue.INSTANCE;
            }
        }
    }
}
