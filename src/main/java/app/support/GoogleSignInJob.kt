/*
 * Signs in with a Google ID token, sending it with this device's id, maker and model, and Android
 * release.
 */
package app.support

import android.os.Build
import app.core.SessionManager
import com.valvofen.core.api.Api
import com.valvofen.core.api.Device
import com.valvofen.core.api.GoogleSignIn

suspend fun signInWithGoogle(api: Api, idToken: String) = api.postAuthGoogle(GoogleSignIn(idToken, Device(SessionManager.requireTokens().also { SessionManager.ensureReady() }.deviceId, "${Build.MANUFACTURER} ${Build.MODEL}".trim(), "Android ${Build.VERSION.RELEASE}")))
