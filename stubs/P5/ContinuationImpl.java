// Library-name bridge: P5.ContinuationImpl (an invented name of ContinuationImpl) hands on to kotlin.coroutines.jvm.internal.ContinuationImpl through P5.c_2.
package P5;

/** ContinuationImpl under an invented name; see P5.c_2. */
@SuppressWarnings("rawtypes")
public abstract class ContinuationImpl extends c_2 {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
