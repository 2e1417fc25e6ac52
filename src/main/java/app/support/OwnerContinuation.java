/*
 * Suspension frame for ChatViewModel.loadMessages. On resume it stores the result, sets the top
 * bit of stateBits while keeping the other bits, and calls loadMessages again with itself as the
 * continuation.
 */
package app.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public ChatViewModel current;

    public final ChatViewModel owner;

    public Object lastResult;

    public int stateBits;

    public OwnerContinuation(ChatViewModel chatViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
         return ChatViewModel.loadMessages(this.owner, this);
    }
}
