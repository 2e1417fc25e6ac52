// Google sign-in stand-in: plays the part of Google's account provider behind the phone's Credential
// Manager, which this host (Robolectric) lacks. Not Google's code: registered as a Robolectric
// shadow of android.credentials.CredentialManager (robolectric.properties), it answers Google ID
// requests with an ID token for a stand-in account, made the way the backend stand-in accepts it.
package signin

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import backend.BackendStandIn
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's Google account is [account]; none means the phone has no Google account, and
 * [cancelNext] plays a user who dismisses the account picker once.
 */
@Implements(CredentialManager::class, minSdk = 34)
class GoogleSignInStandIn {
    /** A Google account on the stand-in phone. */
    data class Account(val sub: String, val email: String, val name: String)

    companion object {
        @Volatile @JvmStatic var account: Account? = Account("standin-1", "standin.user@gmail.com", "Stand-in User")
        @Volatile @JvmStatic var cancelNext = false
    }

    @Implementation
    fun getCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val wantsGoogleId = request.credentialOptions.any { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        val picked = account
        val cancelled = cancelNext.also { cancelNext = false }
        executor.execute {
            when {
                cancelled -> callback.onError(GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "Picker dismissed"))
                !wantsGoogleId || picked == null ->
                    callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account on this phone"))
                else -> {
                    val credential = GoogleIdTokenCredential.Builder()
                        .setId(picked.email)
                        .setIdToken(BackendStandIn.idToken(picked.sub, picked.email, picked.name))
                        .setDisplayName(picked.name)
                        .build()
                    callback.onResult(GetCredentialResponse(Credential(credential.type, credential.data)))
                }
            }
        }
    }
}
