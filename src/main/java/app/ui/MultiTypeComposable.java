/*
 * Draws one of three views chosen by branch. Branch 0 draws status text from a string and a
 * Status. Branch 1 draws view-model content from a LoadViewModel and a ComposeLambda. Any other
 * value draws the host list from filters and a change callback. All three pass flags with bit 0
 * set through updateChangedFlags. They read the incoming change value only to cast or unbox it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.call.ui.HostFilters;
import lambdas.ComposeLambda;
import kotlin.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import app.host.ui.HostScreens;

public final class MultiTypeComposable implements Function2 {
    public final int branch;
    /**
     * The types of first and second depend on branch: String and Status for 0, LoadViewModel and
     * ComposeLambda for 1, HostFilters and Function1 otherwise.
     */
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The argument order is flags, branch, first, second, which differs from the field order.
     */
    public MultiTypeComposable(int flags, int branch, Object first, Object second) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (branch) {
            case 0: {
                String text = (String) first;
                Status status = (Status) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComponentsKt.StatusText(text, status, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            // For example, flags of 0 reach ViewModelContent as 0 | 1 = 1 after
            // updateChangedFlags.
            case 1: {
                LoadViewModel viewModel = (LoadViewModel) first;
                ComposeLambda content = (ComposeLambda) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PagerScreens.ViewModelContent(viewModel, content, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            default: {
                HostFilters filters = (HostFilters) first;
                Function1 onChange = (Function1) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HostScreens.HostsList(filters, onChange, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
