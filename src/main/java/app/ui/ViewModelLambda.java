/*
 * Replays one PagerScreens.observeState call with the stored list state, PagedViewModel and index,
 * using the composer passed to invoke, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelLambda implements Function2 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final PagedViewModel viewModel;
    public final int index;
    public final int changed;

    public ViewModelLambda(androidx.compose.foundation.lazy.LazyListState listState, PagedViewModel viewModel, int index, int changed) {
        this.listState = listState;
        this.viewModel = viewModel;
        this.index = index;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Bit 0 of changed is forced on before R.d_2.X, so changed 0 becomes 1. The second invoke
        // argument is not read.
        int flags = R.d_2.X(this.changed | 1);
        PagerScreens.observeState(this.listState, this.viewModel, this.index, (R.p_2) composerObj, flags);
        return Unit.INSTANCE;
    }
}
