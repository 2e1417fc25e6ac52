package app.support

import com.valvofen.core.api.Api

/** Fetches the user FAQ. */
val FaqFetcher: suspend (Api) -> Any? = { api -> api.getFaq("user") }
