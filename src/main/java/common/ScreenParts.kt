package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.BodyText
import app.ui.CoinBalance
import app.ui.DateTimeText
import app.ui.LoadViewModel
import app.ui.LoadingPlaceholder
import app.ui.LocalPalette
import app.ui.PageOf
import app.ui.PagedViewModel
import app.ui.ListRow
import app.ui.ViewModelContent
import app.ui.rememberLoadViewModel
import app.ui.rememberPagedViewModel
import app.ui.text
import app.ui.toneColor
import app.upload.ApiException
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * The shared pieces the chat and reels screens of app.ui3 import from `common`. Each hands on to
 * the app.ui piece it names, so these screens look and behave like the rest of the app.
 */

/** The tone of a status text or banner: app.ui's [app.ui.Status]. */
typealias Tone = app.ui.Status

/** The palette's CompositionLocal under the name the chat screen reads it by. */
val LocalAppColors get() = LocalPalette

/** [app.ui.Avatar] with the size in dp as an Int. */
@Composable
fun Avatar(url: String?, name: String, size: Int, status: String? = null) = app.ui.Avatar(url, name, size, status)

/** [LoadingPlaceholder]: a centred spinner. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = LoadingPlaceholder(modifier)

/** [app.ui.ErrorState] */
@Composable
fun ErrorState(message: String, onRetry: (() -> Unit)?) = app.ui.ErrorState(message, onRetry)

/** [app.ui.EmptyState] */
@Composable
fun EmptyState(title: String, message: String? = null, icon: ImageVector? = null) = app.ui.EmptyState(title, message, icon)

/** Muted small text: [BodyText]. */
@Composable
fun MutedText(text: String, fontSize: TextUnit = 14.sp) = BodyText(text, fontSize = fontSize)

/** A coin amount in gold: [CoinBalance]. */
@Composable
fun CoinAmount(text: String, fontSize: TextUnit = 14.sp) = CoinBalance(text, fontSize)

/** [ListRow]: title, subtitle, leading and trailing slots, click, selected, danger. */
@Composable
fun ListItemRow(
    title: String,
    subtitle: String?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    selected: Boolean,
    danger: Boolean,
) = ListRow(title, subtitle, leading, trailing, onClick, selected, danger)

/**
 * A notice across the screen (a blocked message, a host not taking chats): [text] on a soft
 * background of the [tone] colour, with an optional [icon] in that colour.
 */
@Composable
fun NoticeBanner(text: String, tone: Tone, icon: ImageVector? = null) {
    val palette = LocalPalette.current
    val color = toneColor(tone, palette)
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(color.copy(alpha = 0.15f)).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
        Text(text, color = palette.text, fontSize = 13.sp)
    }
}

/** The date and number texts of the chat screen, on [DateTimeText]'s zone and grouping. */
object Formats {
    val zone: ZoneId get() = DateTimeText.zone

    /** "3:07 PM", as [DateTimeText] shows times. */
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)

    /** A coin count with the app's grouping ("1,250"). */
    fun coins(value: Long): String = DateTimeText.formatCount(value)

    /** An ISO-8601 instant from the server, or null when missing or unreadable. */
    fun parseInstant(iso: String?): Instant? = iso?.let { runCatching { Instant.parse(it) }.getOrNull() }
}

/** [rememberLoadViewModel] */
@Composable
fun <T> rememberLoadable(key: String, block: suspend () -> T): LoadViewModel<T> = rememberLoadViewModel(key, block)

/** [ViewModelContent] */
@Composable
fun <T> LoadableContent(viewModel: LoadViewModel<T>, success: @Composable (T) -> Unit) = ViewModelContent(viewModel, success)

/**
 * A [PagedViewModel] seen as the reels screen reads it: the failure and the loaded flag as
 * states, the rest handed on.
 */
class PagedList<T>(private val pager: PagedViewModel<T>) {
    /** The last page load's failure. */
    val error: State<ApiException?> = object : State<ApiException?> {
        override val value get() = pager.error
    }

    /** True once a page load has finished, whatever its outcome. */
    val hasLoaded: State<Boolean> = object : State<Boolean> {
        override val value get() = pager.hasLoaded
    }

    fun items(): List<T> = pager.items()
    fun loadMore() = pager.loadMore()
    fun refresh() = pager.refresh()

    /** The view model itself, for the reels player's page listener, which pages through it. */
    val viewModel: PagedViewModel<T> get() = pager
}

/** [rememberPagedViewModel], seen as a [PagedList]. */
@Composable
fun <T> rememberPagedList(key: String, fetch: suspend (cursor: String?) -> PageOf<T>): PagedList<T> {
    val pager = rememberPagedViewModel(key, fetch)
    return androidx.compose.runtime.remember(pager) { PagedList(pager) }
}
