package app.support

import com.valvofen.core.api.Api

/** Signs out every session except the current one. */
class RevokeOtherSessionsContinuation : suspend (Api) -> Unit {

    override suspend fun invoke(api: Api) {
        // Nothing is caught here; any failure from the call reaches the caller.
        api.postMeSessionsRevokeOthers()
    }
}
