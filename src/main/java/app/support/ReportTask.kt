package app.support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import app.ui.ActionRunner
import kotlin.coroutines.Continuation

/**
 * The report screen's submit, as its bottom bar (ActionLauncher's report form) launches it: the
 * arguments of [ReportSubmitter], which files the report, blocks too when asked and confirms; the
 * holders are the picked reason, the details and "also block", in that order. [completion] is the
 * launcher's and unused.
 */
class ReportTask(
    private val targetType: String,
    private val scope: ColumnScope,
    private val runner: ActionRunner,
    private val onDone: () -> Unit,
    private val targetId: String,
    private val callId: String,
    private val reason: MutableState<*>,
    private val details: MutableState<*>,
    private val alsoBlock: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = ReportSubmitter(
        targetType, scope, runner, onDone, targetId, callId,
        reason as MutableState<String>, details as MutableState<String?>, alsoBlock as MutableState<Boolean>,
    )()
}
