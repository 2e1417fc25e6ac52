package app.support

import com.valvofen.core.api.Api

/** Fetches the user's sessions. */
val MeSessionsFetcher: suspend (Api) -> Any? = { api -> api.getMeSessions() }
