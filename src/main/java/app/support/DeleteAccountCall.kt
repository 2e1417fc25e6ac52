package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.DeleteRequest

/** Submits an account deletion request. */
suspend fun DeleteAccountCall(api: Api, stepUpToken: String) =
    api.postMeDeleteRequest(DeleteRequest(stepUpToken))
