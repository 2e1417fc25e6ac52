package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.UserProfileUpdate

/**
 * PATCH v1/me for the profile step (SaveProfileFlowCoroutine): the trimmed display name, the
 * photo by its upload id when one was picked, and the languages chosen. The form keeps the
 * languages as a list of codes in [languages], whatever its holder's declared type at the caller.
 */
class SaveProfileCoroutine(
    private val avatarUploadId: String?,
    private val name: MutableState<String>,
    private val languages: MutableState<*>,
) : suspend (Api) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(api: Api): Any? = api.patchMe(
        UserProfileUpdate(displayName = name.value.trim(), avatarUploadId = avatarUploadId, languages = languages.value as List<String>),
    )
}
