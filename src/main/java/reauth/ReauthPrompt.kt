package reauth

import android.app.Activity
import auth.GoogleAccountPicker
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

/**
 * Asks the signed-in user to confirm their Google account again before a sensitive step (deleting
 * the account); the fresh ID token becomes the server's step-up proof.
 */
object ReauthPrompt {
    /** Only accounts already used with this app are offered, and none is picked automatically. */
    suspend fun requestToken(activity: Activity): String = GoogleAccountPicker.requestIdToken(
        activity,
        GetGoogleIdOption.Builder()
            .setServerClientId(GoogleAccountPicker.SERVER_CLIENT_ID)
            .setFilterByAuthorizedAccounts(true)
            .setAutoSelectEnabled(false)
            .build(),
    )
}
