/*
 * Posts reportText's value, read at call time, as a report on the reel; a null value makes !!
 * throw.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.Reel
import com.valvofen.core.api.ReportInline

class ReelReporter(
    private val reel: Reel,
    private val reportText: MutableState<String?>
) : suspend (Api) -> Any? {
    override suspend fun invoke(receiver: Api): Any? =
        receiver.postReelsByReelIdReport(ReportInline(reportText.value!!), reel.id)
}
