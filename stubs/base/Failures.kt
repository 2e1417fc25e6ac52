// Library-name bridge: base.Failures (an invented holder) hands on to kotlin.Result.failure.
package base

/** createFailure: the failed result of runCatching's decompiled form, which [Outcome.errorOf] reads back. */
object Failures {
    @JvmStatic
    fun create(exception: Throwable): Any = Result.failure<Any?>(exception)
}
