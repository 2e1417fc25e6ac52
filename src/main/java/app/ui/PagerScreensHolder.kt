package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import bridge.compose

/**
 * The PagerScreens glue under the holder name its callers use: Java calls these as statics of a
 * class `PagerScreens`, and Kotlin screens as `PagerScreens.x`, while the functions themselves
 * live in PagerScreens.kt. Two callers use the decompiler's names for them: `ThemedContent` is
 * [ListBottomSpacer] (the one composable there without parameters, used as a list's last item)
 * and `PageHeader` is [PagerContent] (the same pager, title, message parameters).
 */
object PagerScreens {
    @JvmStatic
    @Composable
    fun <T> ViewModelContent(viewModel: LoadViewModel<T>, success: @Composable (T) -> Unit) =
        app.ui.ViewModelContent(viewModel, success)

    @JvmStatic
    @Composable
    fun PagerContent(pager: PagedViewModel<*>, emptyTitle: String, emptyMessage: String? = null) =
        app.ui.PagerContent(pager, emptyTitle, emptyMessage)

    @JvmStatic
    @Composable
    fun PageHeader(pager: PagedViewModel<*>, emptyTitle: String, emptyMessage: String? = null) =
        app.ui.PagerContent(pager, emptyTitle, emptyMessage)

    /** observeState with the buffer given, as the decompiled restarter passes it. */
    @JvmStatic
    @Composable
    fun observeState(state: LazyListState, pager: PagedViewModel<*>, buffer: Int) =
        app.ui.observeState(state, pager, buffer)

    /** [ListBottomSpacer] as decompiled code calls it: flags first, then the composer. */
    @JvmStatic
    fun ThemedContent(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) =
        compose(composer) { ListBottomSpacer() }

    /**
     * [ViewModelContent] as decompiled Java calls it, with the composer by hand: [content] is a
     * composable lambda object (`ComposeLambda`) taking the loaded value.
     */
    @JvmStatic
    fun ViewModelContent(viewModel: LoadViewModel<*>, content: Any, composer: Composer, changed: Int) =
        StateContent.Show(viewModel, content, composer, changed)
}
