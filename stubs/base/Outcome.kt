// Library-name bridge: base.Outcome (an invented holder) hands on to kotlin.Result.exceptionOrNull.
package base

/** exceptionOrNull of a result that is either a plain value or a [Failures.create] failure. */
object Outcome {
    @JvmStatic
    fun errorOf(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
}
