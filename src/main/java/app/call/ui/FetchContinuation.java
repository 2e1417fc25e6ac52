/*
 * Keeps the resumed result and label for a suspended EventFilter.emit call. When h receives a
 * result, it stores it, sets the top bit of label and calls emit on the same EventFilter again
 * with this object.
 */
package app.call.ui;

public final class FetchContinuation extends P5.c_2 {
    public final EventFilter this$0;
    public Object result;
    public int label;

    public FetchContinuation(EventFilter $this, N5.d_2 $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object h(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
