package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api

// The "all" tab sends no status filter.
internal suspend fun FetchCalls(api: Api, cursor: String?, tabState: MutableState<String>) =
    api.getCalls(tabState.value.let { if (it == "all") null else it }, cursor, null)
