// Library-name bridge: jobs.Keys (an invented holder of the job element's key) hands on to kotlinx.coroutines.Job.Key.
package jobs;

/** The context key of a coroutine's job, as the decompiled SafeCollector check compares keys with it. */
public final class Keys {
    public static final kotlin.coroutines.CoroutineContext.Key<?> ParentKey = kotlinx.coroutines.Job.Key;

    private Keys() {
    }
}
