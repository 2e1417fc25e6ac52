/*
 * Packs a deferred action and the values it needs into one no-argument callback. When the callback
 * runs, it casts owner, first and second back to the types that kind expects. It then passes them
 * to an ActionRunner, except for kind 1, which launches a coroutine on a ChatState's
 * viewModelScope. The public constructors only reorder their arguments into the private one.
 */
package app.support

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.navigation.PaymentTask
import app.call.CallUiState
import app.reels.ReelTask
import app.ui.ActionRunner
import app.ui.DispatchLambda
import app.ui.LoadViewModel
import com.valvofen.core.api.Message
import com.valvofen.core.api.Reel
import com.valvofen.user.MainActivity
import kotlinx.coroutines.launch

// One callback class for several actions; `kind` picks which action runs with the captured values.
class DispatchTask private constructor(
    val kind: Int,
    val owner: Any?,
    val state: MutableState<*>,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    /**
     * Sets kind to 6, which has no branch of its own in invoke, so these three states are handled
     * by the else branch.
     */
    constructor(runner: ActionRunner, state: MutableState<*>, first: MutableState<*>, second: MutableState<*>) :
        this(6, runner, state, first, second)

    /**
     * Sets kind to 0, storing the context as first and the callback as second.
     */
    constructor(runner: ActionRunner, state: MutableState<*>, context: Context, callback: Function1<Any?, Any?>) :
        this(0, runner, state, context, callback)

    /**
     * The caller chooses kind, and the argument types must match the casts in that kind's branch
     * of invoke, or the call fails there with a ClassCastException.
     */
    constructor(runner: ActionRunner, first: Any?, second: Any?, state: MutableState<*>, kind: Int) :
        this(kind, runner, state, first, second)

    constructor(owner: Any?, first: Any?, state: MutableState<*>, second: MutableState<*>, kind: Int) :
        this(kind, owner, state, first, second)

    /**
     * Nothing checks kind against the stored values at construction, so a mismatch only shows up
     * when the callback is invoked.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val runner = owner as ActionRunner
                val context = first as Context
                val callback = second as Function1<Any?, Any?>
                val state = this.state
                runner.run(StateAction(state, 0), LaunchedTask(context, callback, state, 0))
            }
            1 -> {
                val chatState = owner as ChatState
                val message = first as Message
                val reportedState = second as MutableState<*>
                val messageId = message.id
                // Reads the reason from the state when the callback runs, not when it was built,
                // and a null value throws a NullPointerException at the !!.
                val reason = (state.value as String?)!!
                val onReported = StateSetterAction(reportedState, 5)
                // Unlike every other kind, this one launches its work directly rather than going
                // through an ActionRunner.
                chatState.viewModelScope.launch(block = ReportMessageAction(onReported, reason, messageId))
            }
            2 -> {
                val runner = owner as ActionRunner
                val model = first as LoadViewModel<*>
                val text = second as String
                // Passes null as the runner's first argument, as kinds 4 and 5 and the else branch
                // also do.
                runner.run(null, LaunchedTask(model, text, state, 1))
            }
            3 -> {
                val runner = owner as ActionRunner
                val onDone = first as Function0<*>
                val task = second as CallUiState
                runner.run(DispatchLambda(6, runner), LaunchedTask(onDone, task, state, 4))
            }
            4 -> {
                val runner = owner as ActionRunner
                val reel = first as Reel
                val otherState = second as MutableState<*>
                runner.run(null, ReelTask(runner, reel, state, otherState, 1))
            }
            5 -> {
                val runner = owner as ActionRunner
                val activity = first as MainActivity
                val callback = second as Function0<*>
                runner.run(null, LaunchedTask(activity, callback, state, 7))
            }
            else -> {
                val runner = owner as ActionRunner
                val firstState = first as MutableState<*>
                val secondState = second as MutableState<*>
                runner.run(null, StateSyncTask(state, firstState, secondState, 1))
            }
        }
    }
}
