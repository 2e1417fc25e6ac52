/*
 * Provides a retry callback for a PagedViewModel. Invoking it clears the model's error, asks for a
 * page again and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearLambda implements Function0 {
    public final int classId;
    public final PagedViewModel viewModel;

    public ClearLambda(PagedViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // Function0
    public final Object invoke() {
        // All three ids run the same body, so classId does not change behavior.
        switch (this.classId) {
            case 0:
                PagedViewModel pagedViewModel = this.viewModel;
                // The error is cleared first. fetchPage then gets true only if currentItems() is
                // empty at that moment: an empty list passes true, and a list of 20 items passes
                // false.
                pagedViewModel.clearError();
                pagedViewModel.fetchPage(pagedViewModel.currentItems().isEmpty());
                break;
            case 1:
                PagedViewModel pagedViewModel2 = this.viewModel;
                pagedViewModel2.clearError();
                pagedViewModel2.fetchPage(pagedViewModel2.currentItems().isEmpty());
                break;
            default:
                PagedViewModel pagedViewModel3 = this.viewModel;
                pagedViewModel3.clearError();
                pagedViewModel3.fetchPage(pagedViewModel3.currentItems().isEmpty());
                break;
        }
        return Unit.INSTANCE;
    }
}
