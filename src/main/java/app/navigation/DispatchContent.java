/*
 * Composable content keyed by index that renders OrdersNavKt.PaymentScreen for the stored
 * activity. All three branches make the same call, so the index does not change the output.
 */
package app.navigation;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

import com.valvofen.user.MainActivity;

public final class DispatchContent implements Function2 {
    public final int index;
    public final MainActivity activity;

    public DispatchContent(MainActivity mainActivity, int unused, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In every branch, the flags passed to PaymentScreen come from updateChangedFlags(1), not
        // from changedArg.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.index) {
            case 0:
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                OrdersNavKt.PaymentScreen(this.activity, composer, changedFlags);
                break;
            case 1:
                int changedFlags1 = ComposerUtils.updateChangedFlags(1);
                OrdersNavKt.PaymentScreen(this.activity, composer, changedFlags1);
                break;
            default:
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                OrdersNavKt.PaymentScreen(this.activity, composer, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
