/*
 * Runs a stored one-argument callback with a stored string and returns Unit, fitting anywhere a
 * no-argument action is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringCallbackAction implements Function0 {
    public final int branch;
    public final Function1 callback;
    public final String text;

    public StringCallbackAction(int branch, String text, Function1 callback) {
        this.branch = branch;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Every branch value, including any outside 0 and 1, passes the same text to the same
        // callback.
        switch (branch) {
            case 0:
                callback.invoke(text);
                break;
            case 1:
                callback.invoke(text);
                break;
            default:
                callback.invoke(text);
                break;
        }
        return Unit.INSTANCE;
    }
}
