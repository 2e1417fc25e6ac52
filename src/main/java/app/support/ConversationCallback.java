/*
 * A deferred call that passes a fixed conversation to a two-argument callback, together with a
 * Boolean picked by index: index 0 sends FALSE, and every other index sends TRUE.
 */
package app.support;

import com.valvofen.core.api.Conversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConversationCallback implements Function0 {
    public final Function2 onResult;

    public final Conversation conversation;

    public final int index;

    public ConversationCallback(Function2 function2, Conversation conversation, int i) {
        this.index = i;
        this.onResult = function2;
        this.conversation = conversation;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Conversation conversation = this.conversation;
                Boolean valueOf = Boolean.FALSE;
                this.onResult.invoke(valueOf, conversation);
                break;
            default:
                Conversation conversation2 = this.conversation;
                Boolean valueOf2 = Boolean.TRUE;
                this.onResult.invoke(valueOf2, conversation2);
                break;
        }
        return Unit.INSTANCE;
    }
}
