/*
 * The click actions of the report, rating and consent bars (FeedbackScreenContent) under the names
 * the bars build them by. Each is the decompiled action class that does the work, handed to the
 * button as a plain click.
 */
package app.support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import app.ui.ActionRunner

/**
 * The report bar's "Submit report": ActionLauncher's report form, which files the report on the
 * runner (ReportTask) with the target's type and id, the call it happened on, and the reason,
 * details and "also block" holders.
 */
fun SubmitReportAction(
    runner: ActionRunner,
    targetType: String,
    scope: ColumnScope,
    onSubmitted: () -> Unit,
    targetId: String,
    callId: String,
    reason: MutableState<*>,
    details: MutableState<*>,
    alsoBlock: MutableState<*>,
): () -> Unit {
    val launcher = ActionLauncher(runner, targetType, scope, onSubmitted, targetId, callId, reason, details, alsoBlock)
    return { launcher.invoke() }
}

/**
 * A "Read …" button's click: LinkNavigator opens the page its [kind] names (17 terms, 18 privacy,
 * 19 the guidelines) through [onNavigate].
 */
fun LinkAction(kind: Int, onNavigate: (String) -> Unit): () -> Unit {
    val navigator = LinkNavigator(kind, object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = onNavigate(p1 as String)
    })
    return { navigator.invoke() }
}
