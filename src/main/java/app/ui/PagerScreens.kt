package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.upload.ApiException
import kotlinx.coroutines.flow.StateFlow

/** Snackbar host that [ActionRunner]s created by [rememberActionRunner] report to. */
val LocalSnackbarHostState = staticCompositionLocalOf { SnackbarHostState() }

/**
 * Asks [pager] for more items while [state] scrolls near the end of its list.
 * The effect restarts whenever the list state or the pager changes.
 */
@Composable
fun observeState(state: LazyListState, pager: PagedViewModel<*>, buffer: Int = 5) {
    LaunchedEffect(state, pager) {
        snapshotFlow {
            // Evaluated again whenever the layout changes. snapshotFlow skips repeated equal
            // results, so loadMore runs once each time this turns true, not on every scroll frame.
            // With 20 items and buffer 5, a last visible index of 15 or more counts as near the
            // end. An empty list gives 0 >= -5, so it asks for the first page.
            val layout = state.layoutInfo
            (layout.visibleItemsInfo.lastOrNull()?.index ?: 0) >= layout.totalItemsCount - buffer
        }.collect { nearEnd -> if (nearEnd) pager.loadMore() }
    }
}

/** Empty space that keeps list content clear of the navigation bar. */
@Composable
fun ListBottomSpacer() {
    // The spacer's height is the navigation bar inset alone.
    Spacer(Modifier.navigationBarsPadding())
}

/**
 * Shared content-state switch for [LoadViewModel]-driven screens: loading
 * spinner, retryable error, or [success] content.
 */
@Composable
fun <T> ViewModelContent(viewModel: LoadViewModel<T>, success: @Composable (T) -> Unit) {
    when (val current = viewModel.currentState()) {
        is LoadState.Loading -> LoadingPlaceholder()
        is Err -> ErrorState(current.error.errorMessage, onRetry = { viewModel.load(refresh = true) })
        is LoadState.Success -> @Suppress("UNCHECKED_CAST") success(current.content as T)
    }
}

/**
 * Shared error/loading/empty switch for scrolling list content. An error with
 * no items fills the screen; an error after items were loaded shows the
 * message with a retry button. Renders nothing for other states.
 */
@Composable
fun PagerContent(pager: PagedViewModel<*>, emptyTitle: String, emptyMessage: String? = null) {
    val error = pager.error
    when {
        // The error branches come before the loading check, so an error stays on screen even while
        // the pager also reports loading.
        error != null && pager.items().isEmpty() -> ErrorState(error.errorMessage, onRetry = pager::refresh)
        error != null -> Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BodyText(error.errorMessage)
            PrimaryButton("Retry", onClick = pager::refresh)
        }
        pager.loading -> LoadingPlaceholder()
        // The empty state waits for endReached, so an empty list that may still have pages shows
        // nothing rather than a false "empty".
        pager.endReached && pager.items().isEmpty() -> EmptyState(emptyTitle, emptyMessage)
    }
}

/** Passes an [ApiException] through; anything else becomes a generic one. */
fun Throwable?.toAppError(): ApiException =
    this as? ApiException ?: ApiException(0, "UNKNOWN", "Something went wrong. Please try again.", null)

/** Collects [flow] while the lifecycle is at least started. */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()

/** Remembers an [ActionRunner] bound to the composition's scope and snackbar host. */
@Composable
fun rememberActionRunner(): ActionRunner {
    val scope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    // A new runner is built only when the scope or the snackbar host changes; otherwise the same
    // instance survives recomposition.
    return remember(scope, snackbarHostState) { ActionRunner(scope, snackbarHostState) }
}

/** Gets or creates the [LoadViewModel] stored under [key]. */
@Composable
fun <T> rememberLoadViewModel(key: String, block: suspend () -> T): LoadViewModel<T> =
    viewModel(key = key) { LoadViewModel(block) }

/** Gets or creates the [PagedViewModel] stored under [key]. */
@Composable
fun <T> rememberPagedViewModel(key: String, fetch: suspend (cursor: String?) -> PageOf<T>): PagedViewModel<T> =
    viewModel(key = key) { PagedViewModel(fetch) }
