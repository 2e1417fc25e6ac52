/*
 * Keeps the resumed result and label for a suspended EventDecoder.emit call. h stores the value it
 * is given, sets the top bit of label and calls emit on the same decoder again with this object.
 */
package app.call.ui;

import app.call.EventDecoder;

public final class LoadContinuation extends P5.c_2 {
    public final EventDecoder this$0;
    public Object result;
    public int label;

    public LoadContinuation(EventDecoder $this, N5.d_2 $completion) {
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
