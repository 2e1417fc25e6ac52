package app.call.ui;

/**
 * Works like InvokeActionCoroutine: each invoke copies itself through e and runs action once,
 * straight away.
 */
public final class InvokeActionCoroutineAlt extends P5.i_2 implements W5.e_2 { public InvokeActionCoroutineAlt(W5.a_2 action, N5.d_2 completion){super(2,completion);this.action = action;}public final W5.a_2 action;@Override
public final Object h(Object result) {  J5.a_2.e(result);    this.action.invoke();return J5.C_2.a;} @Override
public final N5.d_2 e(N5.d_2 completion, Object scope) { return new InvokeActionCoroutineAlt(this.action, completion);}@Override
public final Object invoke(Object scope, Object completion) { Object unit = J5.C_2.a; ((InvokeActionCoroutineAlt) e((N5.d_2) completion, (h6.v_2) scope)).h(unit); return unit; }
}
