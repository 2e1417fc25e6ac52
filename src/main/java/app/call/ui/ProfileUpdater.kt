/*
 * Sends a profile patch built from the current values of two Compose states.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.UserProfileUpdate

internal class ProfileUpdater(
    private val location: String,
    private val bioState: MutableState<String>,
    private val interestsState: MutableState<List<String>>,
) {
    /**
     * The states are read when invoked, not at construction; the trimmed bioState text goes out as
     * displayName, location as locale and interestsState as languages.
     */
    suspend operator fun invoke(api: Api) = api.patchMe(
        UserProfileUpdate(displayName = bioState.value.trim(), locale = location, languages = interestsState.value)
    )
}
