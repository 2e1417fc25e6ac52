package app.call.ui;

import app.core.SessionManager;

import java.util.List;

public final class ClearCacheLambda extends P5.i_2 implements W5.e_2 {
    public final List $it;

    public ClearCacheLambda(List $it, N5.d_2 completion) {
        super(2, completion);
        this.$it = $it;
    }

    @Override
    public final N5.d_2 e(N5.d_2 completion, Object obj) {
        return new ClearCacheLambda(this.$it, completion);
    }

    /**
     * An empty list returns without calling requireRealtime, so no realtime instance is needed in
     * that case.
     */
    @Override
    public final Object h(Object obj) {
        J5.a_2.e(obj);
        List list = this.$it;
        if (!list.isEmpty()) {
            SessionManager sessionManager = SessionManager.INSTANCE;
            SessionManager.requireRealtime().clear(list);
        }
        return J5.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance through e that carries the same list, then runs h on it.
        return ((ClearCacheLambda) e((N5.d_2) obj2, (h6.v_2) obj)).h(J5.C_2.a);
    }
}
