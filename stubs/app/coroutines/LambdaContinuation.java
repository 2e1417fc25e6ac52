// Library-name bridge: app.coroutines.LambdaContinuation (an invented name of SuspendLambda) hands on to kotlin.coroutines.jvm.internal.SuspendLambda.
package app.coroutines;

/** SuspendLambda under the name the navigation's deep-link effect extends. */
@SuppressWarnings("rawtypes")
public abstract class LambdaContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public LambdaContinuation(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** The decompiled create: the completion first, then the value (SuspendLambda's own takes them the other way round). */
    public abstract kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value);
}
