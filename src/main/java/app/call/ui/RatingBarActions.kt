/*
 * The post-call rating bar's actions (app.support.callRatingBar) under the names and argument
 * orders it builds them by, each handed to the decompiled action class that does the work.
 */
package app.call.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.ActionRunner
import com.valvofen.core.api.Call

/**
 * "Submit rating" / "Skip": LoginFlowAction kind 0, whose constructor takes the same six in this
 * order. With no stars picked it only runs [onDone]; otherwise SubmitRatingAction sends the rating
 * and comment on [runner] and then runs [onDone].
 */
fun SubmitRatingAction(
    onDone: () -> Unit,
    runner: ActionRunner,
    rating: MutableIntState,
    callId: String,
    comment: MutableState<String>,
    submitError: MutableState<String?>,
): () -> Unit {
    val next = object : Function0<Any?> {
        override fun invoke(): Any? = onDone()
    }
    val action = LoginFlowAction(next, runner, rating, callId, comment, submitError)
    return { action.invoke() }
}

/**
 * "Report a problem": CallPeerInfoAction, which hands the report callback the peer's id and name
 * and the call's id (whatever the bar's type for that callback says, these are what reach it).
 */
@Suppress("UNCHECKED_CAST")
fun ReportCallAction(onReportProblem: (Call, String?, String?) -> Unit, call: Call, index: Int): () -> Unit {
    val report = onReportProblem as (Any?, Any?, Any?) -> Unit
    val handler = object : W5.f_2 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = report(p1, p2, p3)
    }
    val action = CallPeerInfoAction(handler, call, index)
    return { action.invoke() }
}
