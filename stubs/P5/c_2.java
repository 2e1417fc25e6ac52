// Library-name bridge: P5.c_2 (ContinuationImpl) hands on to kotlin.coroutines.jvm.internal.ContinuationImpl.
package P5;

/**
 * The state-machine continuation of a decompiled suspend function: h is invokeSuspend. A Java
 * class because the library class is internal to Kotlin (public to Java); the completion is
 * handed on as the library's continuation it is.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements N5.d_2 {
    public c_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    /**
     * invokeSuspend under its minified name. Decompiled frames override either this or
     * invokeSuspend itself; whichever they override is the one that runs.
     */
    public Object h(Object result) {
        throw new IllegalStateException(getClass().getName() + " overrides neither h nor invokeSuspend");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return h(result);
    }
}
