// Library-name bridge: app.coroutines.ContinuationImpl (an invented name of ContinuationImpl) hands on to kotlin.coroutines.jvm.internal.ContinuationImpl through P5.c_2.
package app.coroutines;

/** ContinuationImpl under the name the payment frames (app.navigation.*Continuation) use; see P5.c_2. */
@SuppressWarnings("rawtypes")
public abstract class ContinuationImpl extends P5.c_2 {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
