package app.call.ui;

public final class InvokeActionCoroutine extends P5.i_2 implements W5.e_2 {
    public final W5.a_2 action;

    public InvokeActionCoroutine(final W5.a_2 action, final N5.d_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final N5.d_2 e(final N5.d_2 continuation, final Object o) {
        final InvokeActionCoroutine invokeActionCoroutine = new InvokeActionCoroutine(this.action, continuation);
        return invokeActionCoroutine;
    }

    /**
     * Runs action once per h call.
     */
    @Override
    public final Object h(final Object o) {
        J5.a_2.e(o);
        this.action.invoke();
        return J5.C_2.a;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final h6.v_2 scope = (h6.v_2) o;
        // Each invoke makes a fresh copy through e and runs it at once, so the action fires on
        // every invoke.
        final InvokeActionCoroutine coroutine = (InvokeActionCoroutine) this.e((N5.d_2) o2, scope);
        final Object unit = J5.C_2.a;
        coroutine.h(unit);
        return unit;
    }
}
