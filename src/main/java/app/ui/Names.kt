package app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/*
 * The other names screens use for the load and paging glue, the date texts and the report
 * options. Each hands on to the one declaration it names, so a screen written against any of
 * the names shares that one's behaviour.
 */

/** A page of results (PageOf) under the names the list screens import. */
typealias Page<T> = PageOf<T>
typealias Paged<T> = PageOf<T>

/** The tone of a status text or icon: the same enum as [Status]. */
typealias Tone = Status

/** [rememberLoadViewModel] */
@Composable
fun <T> rememberLoad(key: String, block: suspend () -> T): LoadViewModel<T> = rememberLoadViewModel(key, block)

/** [rememberLoadViewModel] */
@Composable
fun <T> rememberLoadState(key: String, block: suspend () -> T): LoadViewModel<T> = rememberLoadViewModel(key, block)

/** [rememberLoadViewModel] */
@Composable
fun <T> viewModelWithKey(key: String, block: suspend () -> T): LoadViewModel<T> = rememberLoadViewModel(key, block)

/** [rememberPagedViewModel] */
@Composable
fun <T> rememberPagedList(key: String, fetch: suspend (cursor: String?) -> PageOf<T>): PagedViewModel<T> =
    rememberPagedViewModel(key, fetch)

/** [rememberPagedViewModel] */
@Composable
fun <T> pagerWithKey(key: String, fetch: suspend (cursor: String?) -> PageOf<T>): PagedViewModel<T> =
    rememberPagedViewModel(key, fetch)

/** [observeState]: loads more when the list nears its end. */
@Composable
fun LoadMoreEffect(state: LazyListState, pager: PagedViewModel<*>, buffer: Int = 5) = observeState(state, pager, buffer)

/** [ViewModelContent] */
@Composable
fun <T> LoadingContent(viewModel: LoadViewModel<T>, success: @Composable (T) -> Unit) = ViewModelContent(viewModel, success)

/** [ViewModelContent] */
@Composable
fun <T> LoadStateContent(viewModel: LoadViewModel<T>, success: @Composable (T) -> Unit) = ViewModelContent(viewModel, success)

/** [collectState] as an extension. */
@Composable
fun <T> StateFlow<T>.collectAsStateLifecycle(): State<T> = collectState(this)

/** The composition's coroutine scope. */
@Composable
fun rememberScope(): CoroutineScope = rememberCoroutineScope()

/**
 * The snackbar host of the screen: the one [rememberActionRunner]s report to, so a screen that
 * shows it shows their failures.
 */
@Composable
fun rememberSnackbarHost(): SnackbarHostState = LocalSnackbarHostState.current

/** [DateTimeText.formatDate] */
fun formatDate(iso: String?): String = DateTimeText.formatDate(iso)

/** [DateTimeText.formatRelativeDay] */
fun formatRelativeDay(iso: String?): String = DateTimeText.formatRelativeDay(iso)

/** [DateTimeText.timeAgo]: "just now", "2 min ago", then the date. */
fun formatRelative(iso: String?): String = DateTimeText.timeAgo(iso)

/** [DateTimeText.formatCount] */
fun formatCount(value: Long): String = DateTimeText.formatCount(value)

/** [DateTimeText.capitalize]: a server enum word as a label ("no_answer" → "No answer"). */
fun formatLabel(value: String): String = DateTimeText.capitalize(value)

/** [ReportOptions.reportReasons] */
val reportReasons: List<Pair<String, String>> get() = ReportOptions.reportReasons

/** [ReportOptions.languageCodes]: the language codes offered, in display order. */
val languageOptions: List<String> get() = ReportOptions.languageCodes

/** The palette under the name some screens use. */
typealias AppColors = Palette

/** The snackbar runner under the name the account actions take it by (`showMessage`, `isBusy()`). */
typealias ApiActions = ActionRunner

/**
 * The default value one of the screens' composition locals holds until a screen provides its own
 * (CallControlLambda kind 1, beside LocalSnackbarHostState's default in kind 0): a marker that
 * nothing was provided.
 */
object EmptyState
