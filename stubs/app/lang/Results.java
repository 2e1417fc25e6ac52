// Library-name bridge: app.lang.Results (an invented holder of throwOnFailure) hands on to kotlin.ResultKt.
package app.lang;

/** Result.throwOnFailure under an invented holder name. */
public final class Results {
    private Results() {
    }

    /** Rethrows the failure a resumed coroutine frame was handed, if any. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
