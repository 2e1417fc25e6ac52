/*
 * Maps an index to one navigation action on the given NavController. The action is one of three
 * kinds: opening a named route, going back one entry, or going to home with a builder. This lets
 * one class serve as many zero-argument handlers, each fixed by its index. Every branch returns
 * Unit.
 */
package app.navigation;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.router.Navigator;
import androidx.navigation.NavController;

public final class RouteAction implements Function0 {
    public final int index;
    public final NavController navigator;

    public RouteAction(NavController navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        final Unit unit = Unit.INSTANCE;
        final NavController navigator = this.navigator;
        switch (index) {
            case 0:
                // Every named route goes through Navigator.navigateDefault with null options and
                // the same trailing value 6.
                Navigator.navigateDefault(navigator, "devices", null, 6);
                return unit;
            case 1:
                Navigator.navigateDefault(navigator, "notification-settings", null, 6);
                return unit;
            case 2:
                Navigator.navigateDefault(navigator, "delete-account", null, 6);
                return unit;
            case 3:
                final List navItems = OrdersNavKt.navItems;
                // Cases 3, 5, 6, 9, 10, 11, 16, 17, 23 and 24 all pop one entry. popBackStack
                // returns false and leaves the stack as is when nothing can be popped.
                navigator.popBackStack();
                return unit;
            case 4:
                Navigator.navigateDefault(navigator, "tickets", null, 6);
                return unit;
            case 5:
                final List navItems2 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 6:
                final List navItems3 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 7:
                // Defaults 7 replace all three arguments, so this opens
                // new-ticket?category=call&call=&order=.
                Navigator.navigateDefault(navigator, PaymentRoutes.buildTicketRoute(7, null, null, null), null, 6);
                return unit;
            case 8:
                Navigator.navigateDefault(navigator, "help", null, 6);
                return unit;
            case 9:
                final List navItems4 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 10:
                final List navItems5 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 11:
                final List navItems6 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 12:
                // Cases 12 and 19 both go to home and differ only in the builder passed,
                // NavLambda(2) or NavLambda(4).
                navigator.navigate("home", new NavLambda(2));
                return unit;
            case 13:
                // Defaults 6 keep the category, giving new-ticket?category=account&call=&order=.
                Navigator.navigateDefault(navigator, PaymentRoutes.buildTicketRoute(6, "account", null, null), null, 6);
                return unit;
            case 14:
                // The concatenation yields the route policy/guidelines.
                Navigator.navigateDefault(navigator, "policy/".concat("guidelines"), null, 6);
                return unit;
            case 15:
                Navigator.navigateDefault(navigator, "setup", null, 6);
                return unit;
            case 16:
                final List navItems7 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 17:
                final List navItems8 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 18:
                Navigator.navigateDefault(navigator, "permissions", null, 6);
                return unit;
            case 19:
                navigator.navigate("home", new NavLambda(4));
                return unit;
            case 20:
                Navigator.navigateDefault(navigator, "search", null, 6);
                return unit;
            case 21:
                Navigator.navigateDefault(navigator, "wallet", null, 6);
                return unit;
            case 22:
                Navigator.navigateDefault(navigator, "notifications", null, 6);
                return unit;
            case 23:
                final List navItems9 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            case 24:
                final List navItems10 = OrdersNavKt.navItems;
                navigator.popBackStack();
                return unit;
            default:
                // Case 25 and any other index without a case open the call route.
                Navigator.navigateDefault(navigator, "call", null, 6);
                return unit;
        }
    }
}
