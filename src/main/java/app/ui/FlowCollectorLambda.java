/*
 * Implements the d method of k6.f_2 to react to incoming values on behalf of a PagedViewModel.
 * Depending on classId, it either treats each value as a Boolean and calls loadMore on true, or
 * calls refresh for every ChatMessageEvent.
 */
package app.ui;

import kotlin.Unit;
import com.valvofen.core.rt.ChatMessageEvent;

public final class FlowCollectorLambda implements k6.f_2 {
    public final int classId;
    public final PagedViewModel viewModel;

    public FlowCollectorLambda(PagedViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // k6.f_2
    public final Object d(Object value, N5.d_2 continuation) {
        switch (this.classId) {
            case 0:
                // The value must be a Boolean here. false is ignored, and a non-Boolean value
                // throws ClassCastException.
                if (((Boolean) value).booleanValue()) {
                    this.viewModel.loadMore();
                    break;
                }
                break;
            case 1:
                ChatMessageEvent chatMessageEvent = (ChatMessageEvent) value;
                // The event's contents are not read, so any event triggers refresh().
                this.viewModel.refresh();
                break;
            default:
                if (((Boolean) value).booleanValue()) {
                    this.viewModel.loadMore();
                    break;
                }
                break;
        }
        // Unit is returned right away in every case, and the continuation is not used.
        return Unit.INSTANCE;
    }
}
