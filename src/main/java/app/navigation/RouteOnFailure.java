/*
 * Handler that navigates to the target tab's route with RouteOptions(12) only when isSuccess is
 * false. When isSuccess is true it does nothing. Either way it returns Unit.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.router.Navigator;
import androidx.navigation.NavController;
import app.session.RouteOptions;

public final class RouteOnFailure implements Function0 {
    public final boolean isSuccess;
    public final NavController navigator;
    public final Tab target;

    public RouteOnFailure(boolean isSuccess, NavController navigator, Tab target) {
        this.isSuccess = isSuccess;
        this.navigator = navigator;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final NavController navigator = this.navigator;
        if (!this.isSuccess) {
            navigator.navigate(this.target.route, new RouteOptions(12));
        }
        return unit;
    }
}
