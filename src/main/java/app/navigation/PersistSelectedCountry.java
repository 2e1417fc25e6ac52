/*
 * Coroutine body that passes a pending deep link to the navigator once the app has left the
 * onboarding routes. invoke makes a fresh copy through create and runs its invokeSuspend at once
 * with Unit. The body has no suspension point, so it finishes in that call. The link comes from
 * the given state, and the stored route decides whether it can be opened now.
 */
package app.navigation;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import app.coroutines.LambdaContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.router.Navigator;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import com.valvofen.user.MainActivity;

import java.util.List;

public final class PersistSelectedCountry extends LambdaContinuation implements Function2<Object, Object, Object> {
    public final String route;
    public final MainActivity activity;
    public final NavController navigator;
    public final MutableState state;

    public PersistSelectedCountry(String route, MainActivity activity, NavController navigator, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.route = route;
        this.activity = activity;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        final NavController navigator = this.navigator;
        final MutableState state = this.state;
        // create ignores value and copies the captured route, activity, navigator and state into a
        // new instance bound to the given continuation.
        return new PersistSelectedCountry(this.route, this.activity, navigator, state, continuation);
    }

    // Opens a pending deep link once the current route is past the onboarding screens.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final List navItems = OrdersNavKt.navItems;
        // The link is copied to a local first, so clearing the activity's pendingDeepLink below
        // does not lose it.
        final String deepLink = (String) this.state.getValue();
        final Unit unit = Unit.INSTANCE;
        if (deepLink != null) {
            String currentRoute = this.route;
            // A null link, a null route or any route in the onboarding list leaves everything
            // unchanged for a later run.
            if (currentRoute != null) {
                if (!CollectionsKt.listOf(new String[]{"splash", "signin", "language", "consent", "setup", "permissions"}).contains(currentRoute)) {
                    this.activity.pendingDeepLink.setValue(null);
                    OrdersNavKt.handleDeepLink(this.navigator, deepLink);
                }
            }
        }
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final PersistSelectedCountry persistSelectedCountry = (PersistSelectedCountry) create((Continuation) continuation, coroutineScope);
        final Unit unit = Unit.INSTANCE;
        // The copy runs to completion here, and Unit is returned.
        persistSelectedCountry.invokeSuspend(unit);
        return unit;
    }
}
