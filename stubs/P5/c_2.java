// Library-name bridge: P5.c_2 (ContinuationImpl) hands on to kotlin.coroutines.jvm.internal.ContinuationImpl.
package P5;

/**
 * The state-machine continuation of a decompiled suspend function: h is invokeSuspend. A Java
 * class because the library class is internal to Kotlin (public to Java); the completion is
 * handed on as the library's continuation it is.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(N5.d_2 completion) {
        super(completion);
    }

    /** invokeSuspend */
    public abstract Object h(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }
}
