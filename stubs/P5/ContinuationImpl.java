// Library-name bridge: P5.ContinuationImpl hands on to kotlin.coroutines.jvm.internal.ContinuationImpl.
package P5;

/**
 * The base class of the compiler's suspend-function frames under its minified package. Kotlin
 * declares it internal, but it is public to Java, so decompiled frames extend the real one through
 * this class.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
