package settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.core.SessionManager
import app.ui.LoadViewModel
import app.ui.SecondaryButton
import app.ui.StatusText
import app.ui.ViewModelContent
import bridge.compose
import com.valvofen.core.api.Wallet
import screens.HostActivity

/*
 * The pieces app.walletui's call gate, delete-account screen and privacy screen hand their clicks,
 * results and slots to.
 */

/**
 * A call button's click (kind 6): remembers whom to call in [pending], then asks for the
 * permissions a call needs ([requestPermission] starts the call itself when they are granted
 * already). A second call while one runs only says so.
 */
class CallAction(
    private val runner: HostActivity,
    private val pending: MutableState<Any?>,
    private val requestPermission: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        if (SessionManager.requireCalls().isInCall) {
            runner.showMessage("You're already in a call.")
            return
        }
        pending.value = target
        requestPermission(target)
    }

    override fun toString(): String = "CallAction($kind)"
}

/**
 * The call gate's two permission callbacks. Built with the launcher, it is the request: the call
 * goes ahead at once ([onGranted]) when the microphone is allowed already, else the system asks
 * for the microphone and camera (and notifications, API 33+, for the ringing call). Built with
 * [onDenied] (kind 0), it is the launcher's answer: the microphone allowed starts the call, a
 * refusal runs [onDenied]. The camera is asked for but not required: a video call without it
 * shows the camera off.
 */
class PermissionCallbacks private constructor(
    private val context: Context,
    private val onGranted: (Any?) -> Unit,
    private val onDenied: (() -> Unit)?,
    private val launcher: e.f_2?,
    private val requested: MutableState<Any?>,
) : (Any?) -> Unit {
    constructor(context: Context, onGranted: (Any?) -> Unit, onDenied: () -> Unit, requested: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(context, onGranted, onDenied, null, requested)

    constructor(onGranted: (Any?) -> Unit, launcher: e.f_2, requested: MutableState<Any?>, context: Context) :
        this(context, onGranted, null, launcher, requested)

    override fun invoke(value: Any?) {
        val launcher = launcher
        if (launcher == null) {
            // The launcher's answer: permission name to granted.
            requested.value = false
            if ((value as Map<*, *>)[Manifest.permission.RECORD_AUDIO] == true) onGranted(null) else onDenied?.invoke()
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            onGranted(value)
        } else {
            requested.value = true
            val asked = mutableListOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT >= 33) asked += Manifest.permission.POST_NOTIFICATIONS
            launcher.launch(asked.toTypedArray())
        }
    }
}

/**
 * The "Deletion scheduled" screen's action (kind 1): signs out, since the deletion is cancelled by
 * signing in again before its date.
 */
class ContextAction(@Suppress("unused") private val context: Context, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = compose(common.realComposer(composer)) {
        SecondaryButton("Sign out", { SessionManager.signOut() })
    }

    override fun toString(): String = "ContextAction($kind)"
}

/**
 * The delete-account screen's body (kind 0): app.support.DeleteAccountContent, the notice of what
 * deleting means with what the wallet's coins come to once it has loaded.
 */
fun WalletContent(wallet: LoadViewModel<Any?>, kind: Int): Any = app.support.DeleteAccountContent(wallet, kind)
