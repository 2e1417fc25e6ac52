/*
 * Renders one of three screens chosen by the stored branch number, holding four positional
 * arguments and casting them to the types that branch needs only when invoked with a composer and
 * a change value. Branch 0 draws a chip group from a list, a string and two one-argument
 * callbacks. Branch 1 draws the onboarding flow with four actions. Any other value draws the
 * wallet screen from an activity and three actions. Every path returns Unit, so the object can be
 * handed anywhere a two-argument composable lambda is expected.
 */
package app.ui;

import com.valvofen.user.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.call.ui.WalletScreenKt;
import kotlin.Unit;
import app.ui2.AppScreensKt;
import runtime.Composer;
import runtime.ComposerUtils;

import java.util.ArrayList;

public final class ArrayComposable implements Function2 {
    public final int branch;
    public final Object first;
    public final Object second;
    /**
     * third and fourth are declared UnitHolder but cast to Function1 or Function0. The objects passed
     * must also implement the type their branch casts to.
     */
    public final kotlin.Function third;
    public final kotlin.Function fourth;

    public ArrayComposable(Object first, Object second, kotlin.Function third, kotlin.Function fourth, int unused, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any branch other than 0 or 1 falls through to the wallet case, so first must then be a
        // MainActivity. A branch that does not match the stored arguments fails with
        // ClassCastException at the first cast of its case.
        switch (branch) {
            case 0: {
                ArrayList items = (ArrayList) first;
                String text = (String) second;
                Function1 onFirst = (Function1) third;
                Function1 onSecond = (Function1) fourth;
                // In each case the incoming change value is cast to Integer on the next line,
                // which throws on null or another type, but its number is never read. Each case
                // instead passes its own fixed constant through updateChangedFlags.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComponentsKt.ChipGroup(items, text, onFirst, onSecond, composer, ComposerUtils.updateChangedFlags(3073));
                break;
            }
            case 1: {
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                Function0 thirdAction = (Function0) third;
                Function0 fourthAction = (Function0) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppScreensKt.OnboardingFlowScreen(firstAction, secondAction, thirdAction, fourthAction, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            default: {
                MainActivity activity = (MainActivity) first;
                Function0 secondAction = (Function0) second;
                Function0 thirdAction = (Function0) third;
                Function0 fourthAction = (Function0) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                WalletScreenKt.walletScreen(activity, secondAction, thirdAction, fourthAction, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
