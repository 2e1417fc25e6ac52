/*
 * Calls api.deleteMeSessionsBySessionId with the id of the session captured at construction.
 */
package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.Session

/** Deletes the given session. */
class DeleteSessionContinuation(val session: Session) : suspend (Api) -> Unit {

    override suspend fun invoke(api: Api) {
        api.deleteMeSessionsBySessionId(session.id)
    }
}
