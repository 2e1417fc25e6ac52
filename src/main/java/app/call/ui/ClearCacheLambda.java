/*
 * Clears a captured list of entries from the realtime session as a resumable block. invoke builds
 * a fresh copy tied to the given completion through e, then runs h with Unit.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.core.SessionManager;

import java.util.List;

public final class ClearCacheLambda extends P5.i_2 implements Function2<Object, Object, Object> {
    public final List $it;

    public ClearCacheLambda(List $it, N5.d_2 completion) {
        super(2, completion);
        this.$it = $it;
    }

    @Override
    public final N5.d_2 e(N5.d_2 completion, Object obj) {
        return new ClearCacheLambda(this.$it, completion);
    }

    @Override
    public final Object h(Object obj) {
        // Throws if obj carries a failure result, so a failed resume stops here before anything is
        // cleared.
        ResultKt.throwOnFailure(obj);
        List list = this.$it;
        // With an empty list requireRealtime is never called, so no clear runs when there is
        // nothing to remove.
        if (!list.isEmpty()) {
            SessionManager sessionManager = SessionManager.INSTANCE;
            SessionManager.requireRealtime().clear(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheLambda) e((N5.d_2) obj2, (h6.v_2) obj)).h(Unit.INSTANCE);
    }
}
