package app.testing

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Choreographer
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUiAutomation

/**
 * An activity's Compose screen read and driven through its semantics tree, with the app's own
 * dispatchers (the compose test rule runs effects on an unconfined test dispatcher, so work that
 * resumes after a network call would leave the main thread).
 */
class ComposeScreen(private val activity: Activity) {
    companion object {
        /**
         * Windows attached from now on get a recomposer on the main looper with this test's
         * choreographer. Compose's own main-thread dispatcher lives as long as the JVM: a dispatch
         * that an earlier test left queued when Robolectric cleared the looper leaves it waiting
         * for good (the compose test rule swaps it out the same way). As under that rule, infinite
         * animations end at once: Robolectric draws a frame as soon as one is asked for, so
         * a composable that waits for every frame (a popup following its anchor: the drop-down
         * menus) would never let the looper go idle.
         */
        @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
        fun freshRecomposer() {
            val noInfiniteAnimations = object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations here")
            }
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance()) + noInfiniteAnimations)
            }
        }
    }

    /**
     * The Compose roots of the windows the app shows, the top one first: a bottom sheet, a dialog
     * or a drop-down menu has a window, and so a semantics tree, of its own. The order is the one
     * Robolectric's input injection dispatches by (window type, then the later window on top).
     */
    private fun rootViews(): List<View> =
        (ShadowUiAutomation::class.java.getDeclaredMethod("getViewRoots").apply { isAccessible = true }.invoke(null) as List<*>)
            .map { root -> root!!.javaClass.getDeclaredMethod("getRootView").apply { isAccessible = true }.invoke(root) as View }

    private fun windows(): List<ViewRootForTest> {
        fun compose(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        return rootViews().mapNotNull(::compose)
    }

    /** The nodes of one window: the merged tree (a button's node carries its label) or the unmerged one. */
    private fun ViewRootForTest.nodes(merged: Boolean = true): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(if (merged) semanticsOwner.rootSemanticsNode else semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /** Every node of every window, the top window first. */
    private fun nodes(): List<SemanticsNode> = windows().flatMap { it.nodes() }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * The texts of each window on screen, the top window first, each in layout order; a checkbox
     * or switch shows its state as "[x]" or "[ ]" on the line of the label after it.
     */
    fun windowTexts(): List<List<String>> = windows().map { w ->
        w.nodes(merged = false).flatMap { n ->
            listOfNotNull(n.config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "[x]" else "[ ]" }) + n.texts()
        }.fold(mutableListOf()) { lines, text ->
            if (lines.lastOrNull() == "[x]" || lines.lastOrNull() == "[ ]") lines[lines.lastIndex] += " $text" else lines += text
            lines
        }
    }

    /** The texts on screen, the top window's first. */
    fun texts(): List<String> = windowTexts().flatten()

    /**
     * Moves the main looper and the frames on for [millis] of real time (the network answers on its
     * threads). Robolectric draws no frames, and Compose measures and places in its draw pass, so
     * each step lays every window's root out as the compose test rule does; and, as the rule does,
     * it sends the state changes made outside a composition (a navigation) on to the recomposer itself:
     * Compose's JVM-wide main-thread dispatcher that would send them can be left waiting for good
     * by a dispatch an earlier test left queued when Robolectric cleared the looper.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun pump(millis: Long) {
        val until = System.currentTimeMillis() + millis
        do {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            windows().forEach { (it as RootForTest).measureAndLayoutForTest() }
            Thread.sleep(8)
        } while (System.currentTimeMillis() < until)
    }

    /** Runs the app until a text containing [text] shows, or fails after 10 s. */
    fun await(text: String) {
        val until = System.currentTimeMillis() + 10_000
        while (texts().none { text in it }) {
            check(System.currentTimeMillis() < until) { "\"$text\" never showed; on screen: ${texts()}" }
            pump(50)
        }
    }

    /**
     * Taps the clickable element whose text or description contains [text], looking in the top
     * window first. A disabled one is left alone, as a finger on it changes nothing: false then.
     */
    fun tap(text: String): Boolean {
        val node = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.texts().any { text in it } || n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { text in it } == true)
        } ?: error("nothing to tap with \"$text\" on screen")
        if (SemanticsProperties.Disabled in node.config) return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        pump(100)
        return true
    }

    /** Types [text] into the first text field whose label or text contains [field], or the first field. */
    fun type(text: String, field: String? = null) {
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .first { field == null || it.texts().any { t -> field in t } }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        pump(100)
    }

    /** A finger's touch at ([x], [y]) of the screen, in the screenshot's pixels: the window on top there gets it. */
    fun touch(x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            ShadowUiAutomation.injectInputEvent(event)
            event.recycle()
        }
        pump(100)
    }

    /** The back key, which goes to the top window: an open sheet or dialog closes first. */
    fun back() {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            ShadowUiAutomation.injectInputEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        pump(100)
    }

    /**
     * Answers the activity's last permission request as the system dialog would: [granted] grants
     * every permission it asked for, or denies them all.
     */
    fun answerPermissions(granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission was asked for")
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        pump(100)
    }

    /**
     * Answers the open picker (GetContent, GetMultipleContents) as the system's would: with [files]
     * as URIs the app and its image loader can read (GetContent takes the first); no file backs
     * out of it, as the back key in the picker does.
     */
    fun pick(files: List<File>) {
        var request = shadowOf(activity).nextStartedActivityForResult
        while (request != null && request.intent.action != Intent.ACTION_GET_CONTENT) request = shadowOf(activity).nextStartedActivityForResult
        request ?: error("no picker is open")
        val uris = files.map { Uri.fromFile(it.absoluteFile) }
        val data = uris.firstOrNull()?.let { first ->
            Intent().setData(first).apply { clipData = ClipData.newRawUri(null, first).also { c -> uris.drop(1).forEach { c.addItem(ClipData.Item(it)) } } }
        }
        shadowOf(activity).callOnActivityResult(request.requestCode, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        pump(100)
    }

    /** Every window the app shows, drawn as the screen shows them. */
    fun screenshot(): Bitmap {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in rootViews().asReversed()) {
            val at = IntArray(2).also(view::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
