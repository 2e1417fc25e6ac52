// Library-name bridge: frames.SuspendFrame (an invented name of ContinuationImpl) hands on to kotlin.coroutines.jvm.internal.ContinuationImpl through P5.c_2.
package frames;

/** ContinuationImpl under a second invented name; see P5.c_2. */
@SuppressWarnings("rawtypes")
public abstract class SuspendFrame extends P5.c_2 {
    public SuspendFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
