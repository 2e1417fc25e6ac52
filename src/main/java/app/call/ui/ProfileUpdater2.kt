/*
 * Patches the user profile from current state values: the name is trimmed, so "  Ann " is sent as
 * "Ann", bio goes in as locale and tags go in as languages.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.UserProfileUpdate

class ProfileUpdater2(
    private val bio: String,
    private val name: MutableState<String>,
    private val tags: MutableState<List<String>>,
) {
    suspend fun update(api: Api): Any =
        api.patchMe(UserProfileUpdate(displayName = name.value.trim(), locale = bio, languages = tags.value))
}
