/*
 * Sends a profile patch whose dob is the state's value read at invoke time, not construction.
 */
package app.call.ui

import com.valvofen.core.api.Api
import com.valvofen.core.api.UserProfileUpdate
import androidx.compose.runtime.MutableState

class PatchMeCoroutine(private val valueState: MutableState<String?>) : suspend (Api) -> Any? {
    override suspend operator fun invoke(api: Api): Any? = api.patchMe(UserProfileUpdate(dob = valueState.value))
}
