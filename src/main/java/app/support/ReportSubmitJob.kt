package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.ReportCreate
import androidx.compose.runtime.MutableState

/**
 * reason.value must be set, or !! throws; blank details are sent as null.
 */
suspend fun submitReport(api: Api, targetType: String, targetId: String, callId: String, reason: MutableState<String?>, details: MutableState<String>) = api.postReports(ReportCreate(targetType, targetId, reason.value!!, details.value.takeIf { it.isNotBlank() }, callId))
