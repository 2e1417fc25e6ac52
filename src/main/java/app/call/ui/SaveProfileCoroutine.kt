package app.call.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.core.SessionManager
import app.network.callApi
import app.ui.ActionRunner
import app.ui.LoadViewModel
import com.valvofen.core.api.Api
import com.valvofen.core.api.UserProfileUpdate
import kotlin.coroutines.Continuation

/**
 * PATCH v1/me for the profile forms, in the two shapes its callers build it in:
 * - `(avatarUploadId, name, languages)`, the request itself (`suspend (Api)`), which the profile
 *   step (SaveProfileFlowCoroutine) hands to callApi: the trimmed display name, the photo by its
 *   upload id when one was picked, and the languages chosen;
 * - `(profile, runner, onDone, name, context, languages, photo, continuation)`, the edit-profile
 *   screen's whole save (`suspend ()`, launched on the screen's runner by LaunchProfileAction):
 *   uploads a newly picked photo ([photo] holds its Uri), sends the request in the first shape,
 *   reloads [profile] behind the screen and calls [onDone]; a failure stops it there, for the
 *   runner to show.
 * The forms keep the languages as a list of codes in [languages], whatever its holder's declared
 * type at the caller.
 */
class SaveProfileCoroutine private constructor(
    private val avatarUploadId: String?,
    private val name: MutableState<*>,
    private val languages: MutableState<*>,
    private val profile: LoadViewModel<*>?,
    private val onDone: Function0<*>?,
    private val context: Context?,
    private val photo: MutableState<*>?,
) : suspend (Api) -> Unit, suspend () -> Unit {
    constructor(avatarUploadId: String?, name: MutableState<String>, languages: MutableState<*>) :
        this(avatarUploadId, name, languages, null, null, null, null)

    /** The save's shape; [runner] is the one it runs on already, and the continuation is R8's. */
    constructor(
        profile: LoadViewModel<*>,
        @Suppress("UNUSED_PARAMETER") runner: ActionRunner,
        onDone: Function0<*>,
        name: MutableState<*>,
        context: Context,
        languages: MutableState<*>,
        photo: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(null, name, languages, profile, onDone, context, photo)

    // The saved profile that comes back is not read: the callers reload or move on.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(api: Api) {
        api.patchMe(
            UserProfileUpdate(displayName = (name.value as String).trim(), avatarUploadId = avatarUploadId, languages = languages.value as List<String>),
        )
    }

    override suspend fun invoke() {
        val uploadId = (photo!!.value as Uri?)?.let { SessionManager.uploads.uploadImage(context!!, it, "avatar.jpg") }
        @Suppress("UNCHECKED_CAST")
        callApi(SaveProfileCoroutine(uploadId, name as MutableState<String>, languages))
        // The profile on screen behind this one shows the saved values without waiting for them.
        profile!!.load(background = true)
        onDone!!.invoke()
    }
}
