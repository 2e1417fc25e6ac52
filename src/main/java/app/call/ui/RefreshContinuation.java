/*
 * Keeps the resumed result and label for a suspended EventFilter.emit call. h saves the incoming
 * value, sets the top bit of label and calls emit on that filter again with this object.
 */
package app.call.ui;

public final class RefreshContinuation extends P5.c_2 {
    public final EventFilter this$0;
    public Object result;
    public int label;

    public RefreshContinuation(EventFilter $this, N5.d_2 $completion) {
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
