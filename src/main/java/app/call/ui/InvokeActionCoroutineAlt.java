/*
 * Runs the stored Function0 exactly once each time invoke is called, by creating a new instance
 * for the given continuation and calling h with Unit on it.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeActionCoroutineAlt extends P5.i_2 implements Function2<Object, Object, Object> { public InvokeActionCoroutineAlt(Function0 action, N5.d_2 completion){super(2,completion);this.action = action;}public final Function0 action;@Override
public final Object h(Object result) {  ResultKt.throwOnFailure(result);    this.action.invoke();return Unit.INSTANCE;} @Override
public final N5.d_2 e(N5.d_2 completion, Object scope) { return new InvokeActionCoroutineAlt(this.action, completion);}@Override
public final Object invoke(Object scope, Object completion) { Object unit = Unit.INSTANCE; ((InvokeActionCoroutineAlt) e((N5.d_2) completion, (h6.v_2) scope)).h(unit); return unit; }
}
