package app.core

import android.content.Context
import android.content.Intent

import app.call.CallManager
import app.di.AppContainer

import app.network.callApi
import app.realtime.ClientContext

import app.upload.AppStatus
import app.upload.SignedOut
import app.upload.TokenStore
import app.upload.UploadRepository

import com.valvofen.core.api.Api
import com.valvofen.core.api.AppConfig
import com.valvofen.core.api.PushToken
import com.valvofen.core.call.CallForegroundService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationManagerCompat
import java.io.File

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

object SessionManager {
    /**
     * App-lifetime coroutine scope.
     *
     * SupervisorJob — a failing child coroutine does not cancel sibling jobs.
     */
    @JvmField
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
        isLenient = true
    }

    val configState: MutableSharedFlow<Any> = MutableSharedFlow(replay = 1, extraBufferCapacity = 8)
    val readonlyConfig: SharedFlow<Any> = configState.asSharedFlow()

    private val _configFlow: MutableStateFlow<AppConfig?> = MutableStateFlow(null)
    val configFlow: StateFlow<AppConfig?> = _configFlow.asStateFlow()

    lateinit var config: SessionConfig
    lateinit var appContext:  Context
    lateinit var tokens:      TokenStore
    lateinit var api:         Api
    lateinit var realtime:    ClientContext
    lateinit var tokenHolder: UploadRepository
    lateinit var calls:       CallManager

    /**
     * The session statuses of configState. The last one is replayed, so a status published before
     * the UI starts collecting (a 403 on the first request, say) still reaches it.
     */
    val status: Flow<AppStatus> = configState.filterIsInstance()

    @JvmField
    val scope: CoroutineScope = appScope

    val uploads: UploadRepository get() = tokenHolder
    val exposedConfig: StateFlow<AppConfig?> get() = configFlow

    @JvmStatic fun requireTokens(): TokenStore = tokens
    @JvmStatic fun requireCalls(): CallManager = calls
    @JvmStatic fun callController(): CallManager = calls
    /** The realtime client, connected: the screens that need live events ask for it this way,
     *  so a session signed in after the app's start gets its socket here. */
    @JvmStatic fun requireRealtime(): ClientContext = realtime.apply { connect() }
    @JvmStatic fun requireConfig(): SessionConfig = config

    /** The shared holders (the wallet) that screens read outside any one screen's state. */
    @JvmStatic fun container(): AppContainer = AppContainer

    /** Builds the session's parts if the app's start hasn't yet; a no-op after that. */
    suspend fun ensureReady() {
        app.startup.AppStartup.initialize(appContext)
    }

    /** Sends the FCM token to the server; only a signed-in session has a device to attach it to. */
    suspend fun registerPushToken(token: String) {
        if (tokens.accessToken != null) callApi { putDevicesPushToken(PushToken(token)) }
    }

    /** An incoming-call push: connects realtime if it isn't, so the server's call.incoming
     *  event arrives and the ringing screen shows. */
    fun handleIncomingCall() = realtime.connect()

    /** Ends the session: the same as [signOut]. */
    @JvmStatic fun reset() = signOut()

    fun getFeatureFlag(flag: String): Boolean =
        (_configFlow.value?.features?.get(flag) as? JsonPrimitive)?.booleanOrNull ?: false

    @JvmStatic
    fun signOut() {
        appScope.launch {
            if (tokens.accessToken != null) {
                withTimeoutOrNull(3_000) {
                    runCatching { api.postAuthLogout() }
                }
            }

            val callManager = calls
            if (callManager.isInCall) {
                callManager.engine.release()
                val context = callManager.appContext
                runCatching { context.stopService(Intent(context, CallForegroundService::class.java)) }
            }
            callManager.resetCall()
            realtime.close()
            tokens.clear()
            configState.tryEmit(SignedOut)
        }
    }

    /**
     * Removes what the signed-in user left on the phone, for a log-out: the downloaded invoices,
     * the cache (images, picked screenshots) and the notifications still showing, which may preview
     * their chats on the lock screen. Settings of the phone itself (the language) stay. Launched
     * beside [signOut], which ends the session and drops the tokens; neither waits for the other.
     */
    suspend fun clearLocalData(context: Context) {
        val app = context.applicationContext
        withContext(Dispatchers.IO) {
            File(app.filesDir, "invoices").deleteRecursively()
            app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }
        NotificationManagerCompat.from(app).cancelAll()
    }

    fun isBelowMinVersion(appConfig: AppConfig): Boolean {
        val currentVersion = config.appVersion
        val current: List<Int> = currentVersion.split('.').mapNotNull { it.toIntOrNull() }
        val minimum: List<Int> = appConfig.minVersion.split('.').mapNotNull { it.toIntOrNull() }
        for (i in 0 until maxOf(current.size, minimum.size)) {
            val currentPart: Int = current.getOrElse(i) { 0 }
            val minimumPart: Int = minimum.getOrElse(i) { 0 }
            if (currentPart != minimumPart) return currentPart < minimumPart
        }
        return false
    }

    suspend fun fetchConfig(): AppConfig {
        val fetched = api.getConfig(
            config.role,
            "android",
            config.appVersion,
        )
        _configFlow.value = fetched
        return fetched
    }
}
