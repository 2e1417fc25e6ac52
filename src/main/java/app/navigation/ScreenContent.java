/*
 * Composable content keyed by index. Index 0 renders OrdersNavKt.PaymentScreen for the activity.
 * Any other index wraps a new index-0 instance in AppTheme.ThemeProvider, so the payment screen is
 * drawn inside the app theme.
 */
package app.navigation;

import kotlin.jvm.functions.Function2;
import app.lambdas.ComposableLambdas;
import kotlin.Unit;
import app.runtime.Composer;
import app.ui.AppTheme;

import com.valvofen.user.MainActivity;

public final class ScreenContent implements Function2 {
    public final int index;
    public final MainActivity activity;

    public ScreenContent(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                final Composer composer = (Composer) composerArg;
                // When the low two bits of the changed value equal 2 and the composer reports
                // skipping, the earlier content is kept by jumping to the end of the group.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    OrdersNavKt.PaymentScreen(this.activity, composer, 0);
                }
                break;
            default:
                final Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The fixed key ties the wrapped lambda to this call site in the composer, and
                    // 390 is passed as the changed value.
                    AppTheme.ThemeProvider(null, ComposableLambdas.composableLambda(-1189966060, new ScreenContent(this.activity, 0), composer2), composer2, 390);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
