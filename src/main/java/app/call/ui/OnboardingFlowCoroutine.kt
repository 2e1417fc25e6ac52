package app.call.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.billing.BillingFlow
import app.di.AppContainer
import app.net.callApi
import com.valvofen.core.api.CoinPackage
import com.valvofen.core.api.Page
import com.valvofen.user.MainActivity

class OnboardingFlowCoroutine(
    private val dobValue: MutableState<String?>,
    private val onAccepted: () -> Unit,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callApi(PatchMeCoroutine(dobValue))
        // Each pair is consent key to page slug; here both strings are the same.
        val consents = listOf("terms" to "terms", "privacy" to "privacy", "guidelines" to "guidelines")
        // A failed fetch and a result that is not a Page both fall back to version "1".
        for ((key, slug) in consents) {
            // Falls back to version "1" when the page can't be fetched.
            val ver = runCatching { (callApi(PagesBySlugCoroutine(slug)) as Page).version }.getOrDefault("1")
            callApi(PostConsentsCoroutine(key, ver))
        }
        // Runs only after the date of birth and all three consents have been posted.
        onAccepted()
    }
}

/**
 * The avatar upload finishes first so its upload id goes into the profile save.
 */
class SaveProfileFlowCoroutine(
    private val onDone: () -> Unit,
    private val avatarUri: MutableState<Uri?>,
    private val context: Context,
    private val nameState: MutableState<String>,
    private val languagesState: MutableState<String>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val uri = avatarUri.value
        // The avatar is uploaded only when one was picked.
        val avatarUploadId = if (uri == null) null else AppContainer.uploads.upload(context, uri, "avatar")
        callApi(SaveProfileCoroutine(avatarUploadId, nameState, languagesState))
        onDone()
    }
}

class BuyCoinsFlowCoroutine(
    private val activity: MainActivity,
    private val onDone: () -> Unit,
    private val packageState: MutableState<CoinPackage?>,
    private val codeState: MutableState<String>,
    private val codeCheckState: MutableState<Pair<Boolean, String>?>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Requires a selected package; a null packageState value throws here.
        val packageId = packageState.value!!.id
        val code = codeState.value
        val check = codeCheckState.value
        // The code is passed on only after it was checked as valid.
        BillingFlow.purchase(activity, packageId, if (check != null && check.first) code else null)
        onDone()
    }
}
