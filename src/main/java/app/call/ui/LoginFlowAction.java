/*
 * One click handler class serves three flows, and the constructor used decides which: kind 0
 * submits a star rating, kind 1 runs SaveProfileFlowCoroutine and kind 2 runs
 * BuyCoinsFlowCoroutine. The shared fields hold different types depending on kind. owner is a
 * MutableIntState, a Context or a MainActivity, and state is a String or a MutableState. invoke
 * casts both back to the types its branch expects, so kind must come from the constructor that
 * filled those fields.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import com.valvofen.user.MainActivity;
import app.ui.ActionRunner;

import java.util.List;

public final class LoginFlowAction implements Function0 {
    /**
     * Set only by the constructors: 1 by the Context one, 2 by the MainActivity one and 0 by the
     * rating one.
     */
    public final int kind;
    public final ActionRunner scope;
    public final Function0 next;
    public final androidx.compose.runtime.MutableState loading;
    public final Object owner;
    public final androidx.compose.runtime.MutableState error;
    public final Object state;

    public LoginFlowAction(ActionRunner actionRunner, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState state, Function0 next, Context context) {
        this.kind = 1;
        this.scope = actionRunner;
        this.next = next;
        this.loading = loading;
        this.owner = context;
        this.error = error;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                androidx.compose.runtime.MutableIntState ratingState = (androidx.compose.runtime.MutableIntState) owner;
                String str = (String) state;
                // While the rating is still 0, nothing is submitted and next runs at once. Any
                // other value, such as 4, launches SubmitRatingAction with the rating state, the
                // String, and the loading and error states.
                if (ratingState.getIntValue() == 0) {
                    this.next.invoke();
                } else {
                    this.scope.run(null, new SubmitRatingAction(this.scope, this.next, str, ratingState, this.loading, this.error, null));
                }
                return unit;
            case 1:
                // Kind 1 saves the profile step (SaveProfileFlowCoroutine) and kind 2 buys coins
                // (BuyCoinsFlowCoroutine), each matched to its Context or MainActivity owner.
                this.scope.run(null, new SaveProfileFlowCoroutine(this.next, this.loading, (Context) this.owner, this.error, (androidx.compose.runtime.MutableState) this.state));
                return unit;
            default:
                // default handles kind 2, the only value besides 0 and 1 that any constructor
                // sets.
                this.scope.run(null, new BuyCoinsFlowCoroutine((MainActivity) this.owner, this.next, this.loading, this.error, (androidx.compose.runtime.MutableState) this.state));
                return unit;
        }
    }

    public LoginFlowAction(ActionRunner actionRunner, MainActivity mainActivity, Function0 action, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.kind = 2;
        this.scope = actionRunner;
        this.owner = mainActivity;
        this.next = action;
        this.loading = mutableState;
        this.error = mutableState2;
        this.state = mutableState3;
    }

    public LoginFlowAction(Function0 next, ActionRunner actionRunner, androidx.compose.runtime.MutableIntState ratingState, String str, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = 0;
        this.next = next;
        this.scope = actionRunner;
        this.owner = ratingState;
        this.state = str;
        this.loading = mutableState;
        this.error = mutableState2;
    }
}
