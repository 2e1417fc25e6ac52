package app.di

import app.call.ui.WalletRepository
import app.core.SessionManager
import app.upload.UploadRepository

/**
 * The app's shared holders that outlive any screen, reached through [SessionManager.container].
 * Each is made on first use, when the session's parts exist.
 */
object AppContainer {
    /** The wallet, kept live on the app's scope from the first time a screen shows it. */
    val wallet: WalletRepository by lazy { WalletRepository().also { it.start(SessionManager.appScope) } }

    /** Photo and file uploads, the session's one [UploadRepository]: the profile photo goes here. */
    val uploads: UploadRepository get() = SessionManager.uploads
}
