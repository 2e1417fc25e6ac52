package app.startup

import android.content.Context
import app.core.SessionConfig
import app.core.SessionManager
import app.core.UnsupportedVersion
import app.call.CallManager
import app.call.followRealtime
import app.realtime.ClientContext
import app.upload.ApiErrorInterceptor
import app.upload.ReportFooter
import app.upload.TokenRefresher
import app.upload.TokenStore
import app.upload.UploadRepository
import com.valvofen.core.api.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the session's parts once per process and hands them to [SessionManager]: the token
 * store, the HTTP clients, the API, uploads, realtime and calls.
 */
object AppStartup {
    /** Where the API server is. A setting (system property `api.base.url`), so a run can point
     *  the app at another server; the default is the production one. */
    const val DEFAULT_BASE_URL = "https://api.chatapp.example/"

    /** The Application the session was built for: one per process on a phone. */
    private var builtFor: Context? = null

    suspend fun initialize(context: Context) {
        val appContext = context.applicationContext
        if (builtFor === appContext) return
        val baseUrl = System.getProperty("api.base.url") ?: DEFAULT_BASE_URL
        // The encrypted prefs create their key in the Keystore on first use: disk and crypto work
        // that stays off the main thread.
        val tokens = withContext(Dispatchers.IO) { TokenStore(appContext) }
        val deps = ReportFooter(tokens, SessionManager.json)
        val plain = OkHttpClient()
        val headers = plain.newBuilder().addInterceptor(ApiErrorInterceptor(UnsupportedVersion, deps)).build()
        val authorised = headers.newBuilder()
            .addInterceptor(ApiErrorInterceptor(deps))
            .authenticator(TokenRefresher(tokens, api(baseUrl, headers)))
            .build()
        val api = api(baseUrl, authorised)
        synchronized(this) {
            if (builtFor === appContext) return
            SessionManager.appContext = appContext
            SessionManager.config = SessionConfig(role = "user", appVersion = "1.0.0-direct", baseUrl = baseUrl)
            SessionManager.tokens = tokens
            SessionManager.api = api
            SessionManager.tokenHolder = UploadRepository(api, plain)
            SessionManager.realtime = ClientContext(System.getProperty("realtime.url") ?: baseUrl, tokens, SessionManager.json)
            SessionManager.calls = CallManager(appContext)
            SessionManager.calls.followRealtime(SessionManager.realtime.events)
            // A new Application starts with no status: the replayed one belonged to the last one.
            @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
            SessionManager.configState.resetReplayCache()
            builtFor = appContext
        }
        SessionManager.realtime.connect()
    }

    private fun api(baseUrl: String, client: OkHttpClient): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(SessionManager.json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(Api::class.java)
}
