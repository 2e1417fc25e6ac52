/*
 * Keeps access and refresh tokens in memory and in shared preferences, plus a device id generated
 * once. The in-memory fields are loaded from prefs at construction. After that they change only
 * through save and clear, which update memory first and then persist.
 */
package app.upload

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.valvofen.core.api.Tokens
import java.util.UUID

/** Access+refresh token store. EncryptedSharedPreferences when available; falls back to plain prefs so a
 *  Keystore failure never locks the user out. */
class TokenStore(context: Context) {
    val prefs = try {
        EncryptedSharedPreferences.create(
            context, "valvofen_secure",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (_: Exception) {
        context.getSharedPreferences("valvofen_secure_fallback", Context.MODE_PRIVATE)
    }

    /**
     * Volatile so readers on other threads see updates from the synchronized writers without
     * taking a lock themselves.
     */
    @Volatile var accessToken: String? = prefs.getString("access", null)
        private set
    @Volatile var refreshToken: String? = prefs.getString("refresh", null)
        private set

    /** Stable app-generated device id, created on first use and kept in the same prefs. */
    val deviceId: String = prefs.getString("device_id", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }

    @Synchronized fun save(t: Tokens) {
        accessToken = t.accessToken
        refreshToken = t.refreshToken
        // apply writes in the background, but the fields above already hold the new values, so
        // readers never wait for disk.
        prefs.edit().putString("access", t.accessToken).putString("refresh", t.refreshToken).apply()
    }

    @Synchronized fun clear() {
        accessToken = null
        refreshToken = null
        // device_id is not removed here, so the device id survives clear.
        prefs.edit().remove("access").remove("refresh").remove("account_id").apply()
    }

    private companion object
}
