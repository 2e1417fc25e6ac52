package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.ReportCreate
import androidx.compose.runtime.MutableState

/**
 * state.value must be set, or !! throws; blank details are sent as null.
 */
suspend fun submitReport(api: Api, pageId: String, reporterId: String, category: String, state: MutableState<String?>, details: MutableState<String>) = api.postReports(ReportCreate(pageId, reporterId, state.value!!, details.value.takeIf { it.isNotBlank() }, category))
