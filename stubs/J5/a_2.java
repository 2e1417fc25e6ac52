// Library-name bridge: J5.a_2 (ResultKt) hands on to kotlin.ResultKt.
package J5;

/** Result helpers of a decompiled state machine. */
public final class a_2 {
    private a_2() {
    }

    /** throwOnFailure: rethrows the exception a failed resumption carries. */
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
