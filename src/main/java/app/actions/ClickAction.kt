package app.actions

import android.content.Context
import android.content.Intent
import app.call.ui.ShareReelAction
import app.network.callApi
import app.ui.ActionRunner
import com.valvofen.core.api.Reel

/**
 * The reel page's share and chat buttons. Share (built with the context) asks the server for the
 * reel's share link, which also counts the share, and hands its text to the phone's share sheet;
 * a failure goes to the runner's snackbar. Chat opens (or creates) the conversation with the
 * reel's host (ActionRunner2 kind 12) and hands its id to the page's chat callback: the chat
 * route takes a conversation id, not the host's.
 */
class ClickAction private constructor(
    private val runner: ActionRunner,
    private val reel: Reel,
    private val context: Context?,
    private val onChat: ((Reel) -> Unit)?,
) : () -> Unit {

    /** Share; [kind] is the reel page's number for it (11). */
    constructor(runner: ActionRunner, context: Context, reel: Reel, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(runner, reel, context, null)

    /** Chat with the reel's host. */
    constructor(reel: Reel, runner: ActionRunner, onChat: (Reel) -> Unit) : this(runner, reel, null, onChat)

    override fun invoke() {
        val chat = onChat
        if (chat != null) {
            app.support.ActionRunner2(reel, runner, chat).invoke()
            return
        }
        val context = context!!
        runner.run {
            val link = callApi(ShareReelAction(reel))
            context.startActivity(
                Intent.createChooser(
                    // The server's text already holds the link.
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.text),
                    "Share reel",
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
