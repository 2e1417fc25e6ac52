package app.call

import kotlinx.coroutines.flow.update

/**
 * The class form of the closures in CallUiLambda.kt, as the Java callers build it:
 * `CallUiLambda(target, kind, arg)`, where kind is the factory's place in that file. Only kind 0,
 * the one the engine callbacks use, is here; it does what setNetworkQualityAction does, because
 * that file does not compile yet. The screens add their kinds when they join.
 */
class CallUiLambda(private val target: Any?, private val kind: Int, private val arg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // target is the call manager, arg the quality word.
            0 -> (target as CallManager).stateFlow.update { it.copy(networkQuality = arg as String) }
            else -> throw UnsupportedOperationException("CallUiLambda kind $kind is not joined yet")
        }
        return Unit
    }
}
