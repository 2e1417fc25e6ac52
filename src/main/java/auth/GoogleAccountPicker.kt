package auth

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import accounts.NoAccountException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Shows Google's account picker through Credential Manager and returns the chosen account's ID
 * token, which the server checks on sign-in.
 */
object GoogleAccountPicker {
    /** The server's OAuth client: Google issues the ID token for it. */
    const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /** Sign-in with any account on the phone ("Sign in with Google"). */
    suspend fun requestIdToken(activity: Activity): String =
        requestIdToken(activity, GetSignInWithGoogleOption.Builder(SERVER_CLIENT_ID).build())

    /** Throws [PickerCancelledException] when the user dismisses the picker and
     *  [NoAccountException] when the phone has no Google account to offer. */
    suspend fun requestIdToken(activity: Activity, option: CredentialOption): String {
        val response = try {
            CredentialManager.create(activity).getCredential(activity, GetCredentialRequest(listOf(option)))
        } catch (e: GetCredentialCancellationException) {
            throw PickerCancelledException(e)
        } catch (e: NoCredentialException) {
            throw NoAccountException(e)
        }
        return GoogleIdTokenCredential.createFrom(response.credential.data).idToken
    }
}

/** The user closed the account picker without choosing. */
class PickerCancelledException(cause: Throwable) : Exception(cause)
