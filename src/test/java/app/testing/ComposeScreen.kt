package app.testing

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * An activity's Compose screen read and driven through its semantics tree, with the app's own
 * dispatchers (the compose test rule runs effects on an unconfined test dispatcher, so work that
 * resumes after a network call would leave the main thread).
 */
class ComposeScreen(private val activity: Activity) {
    private fun owner(): ViewRootForTest {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    }

    /** Every node, the merged tree (a button's node carries its label) or the unmerged one. */
    private fun nodes(merged: Boolean = true): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(if (merged) owner().semanticsOwner.rootSemanticsNode else owner().semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts on screen, in layout order. */
    fun texts(): List<String> = nodes(merged = false).flatMap { it.texts() }

    /**
     * Moves the main looper and the frames on for [millis] of real time (the network answers on its
     * threads). Robolectric draws no frames, and Compose measures and places in its draw pass, so
     * each step lays the root out as the compose test rule does; and, as the rule does, it sends
     * the state changes made outside a composition (a navigation) on to the recomposer itself:
     * Compose's JVM-wide main-thread dispatcher that would send them can be left waiting for good
     * by a dispatch an earlier test left queued when Robolectric cleared the looper.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun pump(millis: Long) {
        val until = System.currentTimeMillis() + millis
        do {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            (owner() as RootForTest).measureAndLayoutForTest()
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

    /** Taps the clickable element whose text or description contains [text]. */
    fun tap(text: String) {
        val node = nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.texts().any { text in it } || n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { text in it } == true)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        pump(100)
    }

    /** Types [text] into the first text field whose label or text contains [field], or the first field. */
    fun type(text: String, field: String? = null) {
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .first { field == null || it.texts().any { t -> field in t } }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        pump(100)
    }

    /**
     * Taps [text] in the topmost window the app shows over the activity (a bottom sheet or a
     * dialog has a window, and so a semantics tree, of its own).
     */
    fun tapInTopWindow(text: String) {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun root(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = views.filterIsInstance<android.view.View>().mapNotNull(::root).last()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(top.semanticsOwner.rootSemanticsNode)
        all.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().any { t -> text in t } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        pump(100)
    }
}
