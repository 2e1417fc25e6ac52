package home

import R.p_2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.ui.FetchHomeCoroutine
import app.call.ui.HostFilters
import app.call.ui.HostSummary
import app.host.ui.HostCardTile
import app.host.ui.rememberStartCall
import app.network.callApi
import app.ui.CoinBalance
import app.ui.ColorTile
import app.ui.EmptyState
import app.ui.InputField
import app.ui.LoadMoreEffect
import app.ui.LoadingContent
import app.ui.LocalPalette
import app.ui.PageOf
import app.ui.PagerContent
import app.ui.ReportOptions
import app.ui.ScreenScaffold
import app.ui.SectionHeader
import app.ui.SelectableChip
import app.ui.rememberLoad
import app.ui.rememberPagedViewModel
import app.ui.text
import bridge.compose
import com.valvofen.core.api.Banner
import com.valvofen.core.api.Home
import kotlinx.coroutines.delay

/**
 * The home tab and the host search under the names the route graph (RouteLambda) calls them by,
 * with its callbacks and the composer it runs them with: [mainContent] shows [HomeScreen],
 * [secondaryContent] shows [SearchScreen].
 */
object HomeScreens {
    /**
     * The home route: [onSelect] opens a host by id, [onSecond] search, [onThird] the wallet,
     * [onFourth] the notifications, [onOpen] a banner's deep link. The graph types its callbacks
     * with star projections, so they are taken as such and called with what they take.
     */
    @Suppress("UNCHECKED_CAST")
    fun mainContent(
        onSelect: Function1<*, *>, onSecond: Function0<*>, onThird: Function0<*>, onFourth: Function0<*>, onOpen: Function1<*, *>,
        composer: p_2, @Suppress("UNUSED_PARAMETER") i: Int,
    ) {
        val openHost = onSelect as (String) -> Any?
        val openLink = onOpen as (String) -> Any?
        compose(composer.real) {
            HomeScreen({ openHost(it) }, { onSecond() }, { onThird() }, { onFourth() }, { openLink(it) })
        }
    }

    /** The search route: [onBack] leaves, [onOpen] opens a host by id. */
    @Suppress("UNCHECKED_CAST")
    fun secondaryContent(@Suppress("UNUSED_PARAMETER") i: Int, composer: p_2, onBack: Function0<*>, onOpen: Function1<*, *>) {
        val openHost = onOpen as (String) -> Any?
        compose(composer.real) { SearchScreen({ onBack() }, { openHost(it) }) }
    }
}

/**
 * Home: the banner carousel, then each section of GET v1/home as a title over a row of host
 * cards. The top bar goes to search, the wallet (with the balance) and the notifications; a call
 * button starts the call, and too few coins open the wallet.
 */
@Composable
fun HomeScreen(
    onOpenHost: (String) -> Unit,
    onSearch: () -> Unit,
    onWallet: () -> Unit,
    onNotifications: () -> Unit,
    onOpenLink: (String) -> Unit,
) {
    // The first load takes the home that startup warmed up (FetchHomeCoroutine).
    val home = rememberLoad("home") { callApi(FetchHomeCoroutine()) as Home }
    val startCall = rememberStartCall("home", onStarted = {}, onTopUp = onWallet)
    ScreenScaffold(
        title = "Discover",
        actions = {
            IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, contentDescription = "Search") }
            (home.state.value as? app.ui.LoadState.Success)?.let { loaded ->
                CoinBalance("${(loaded.content as Home).walletCoins}", modifier = Modifier.clickable(onClick = onWallet).padding(8.dp))
            }
            IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, contentDescription = "Notifications") }
        },
        scrollable = false,
        padding = PaddingValues(0.dp),
        spacing = 0f,
    ) {
        LoadingContent(home) { loaded ->
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (loaded.banners.isNotEmpty()) item { BannerCarousel(loaded.banners, onOpenLink) }
                if (loaded.sections.isEmpty()) item { EmptyState("No hosts right now", "Check back in a little while.") }
                // Keys keep a section's title and row apart ("t:" and "g:").
                for (section in loaded.sections) {
                    item(key = "t:${section.key}") { SectionHeader(section.title) }
                    item(key = "g:${section.key}") {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            items(section.hosts, key = { it.id }) { card -> HostCardTile(card, onOpenHost, startCall) }
                        }
                    }
                }
            }
        }
    }
}

/** The banners as a pager that moves on every five seconds; a tap opens the banner's link. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BannerCarousel(banners: List<Banner>, onOpenLink: (String) -> Unit) {
    val pager = rememberPagerState { banners.size }
    LaunchedEffect(banners.size) {
        while (banners.size > 1) {
            delay(5_000)
            pager.animateScrollToPage((pager.currentPage + 1) % banners.size)
        }
    }
    HorizontalPager(pager, Modifier.fillMaxWidth().height(140.dp).clip(RoundedCornerShape(16.dp))) { page ->
        val banner = banners[page]
        Box(Modifier.fillMaxSize().clickable(enabled = banner.deepLink != null) { banner.deepLink?.let(onOpenLink) }) {
            ColorTile(banner.imageUrl, banner.title, Modifier.fillMaxSize(), banner.id)
            banner.title?.let {
                Text(it, color = LocalPalette.current.text, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, modifier = Modifier.align(Alignment.BottomStart).padding(12.dp))
            }
        }
    }
}

/** The search form's choices: the server's sort keys and call types with their labels. */
private val sorts = listOf("recommended" to "Recommended", "rating" to "Top rated", "rate_asc" to "Lowest rate", "new" to "New")
private val callTypes = listOf(null to "Any call", "VIDEO" to "Video", "AUDIO" to "Audio", "CHAT" to "Chat")
private val sections = listOf(null to "All hosts", "online" to "Online now", "top" to "Top rated", "new" to "New hosts")
private val ratings = listOf(null to "Any rating", 4.0 to "4+", 4.5 to "4.5+")
private val rateCaps = listOf(null to "Any rate", 20L to "Up to 20", 50L to "Up to 50", 100L to "Up to 100")

/**
 * Search: a text box and the filters (section, language, call type, rate, rating, online only,
 * sort) over the matching hosts, paged as the list scrolls. A host opens with [onOpenHost].
 */
@Composable
fun SearchScreen(onBack: () -> Unit, onOpenHost: (String) -> Unit) {
    var text by rememberSaveable { mutableStateOf("") }
    // The query the list shows: the text once typing has paused, so each key press is no request.
    var query by rememberSaveable { mutableStateOf("") }
    var callType by rememberSaveable { mutableStateOf<String?>(null) }
    var filters by androidx.compose.runtime.remember { mutableStateOf(HostFilters()) }
    LaunchedEffect(text) {
        delay(300)
        query = text.trim()
    }
    // One pager per search, so a changed filter starts again from page one.
    val pager = rememberPagedViewModel("search:$query:$callType:$filters") { cursor -> searchHosts(query, callType, filters, cursor) }
    val listState = rememberLazyListState()
    LoadMoreEffect(listState, pager)
    ScreenScaffold(title = "Search", onBack = onBack, scrollable = false, padding = PaddingValues(0.dp), spacing = 0f) {
        LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item { InputField(text, { text = it }, label = "Search by name") }
            item {
                Column {
                    ChoiceRow(sections, filters.section) { filters = filters.copy(section = it) }
                    ChoiceRow(listOf<Pair<String?, String>>(null to "Any language") + ReportOptions.languages, filters.language) { filters = filters.copy(language = it) }
                    ChoiceRow(callTypes, callType) { callType = it }
                    ChoiceRow(rateCaps, filters.rateMax) { filters = filters.copy(rateMax = it) }
                    ChoiceRow(ratings, filters.ratingMin) { filters = filters.copy(ratingMin = it) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        SelectableChip("Online only", filters.onlineOnly) { filters = filters.copy(onlineOnly = !filters.onlineOnly) }
                    }
                    ChoiceRow(sorts, filters.sort) { filters = filters.copy(sort = it) }
                }
            }
            items(pager.items, key = { it.id }) { card -> SearchRow(card, onOpenHost) }
            item { PagerContent(pager, "No hosts found", "Try other filters.") }
        }
    }
}

/** One filter's choices as chips, [selected] highlighted. */
@Composable
private fun <T> ChoiceRow(choices: List<Pair<T, String>>, selected: T, onSelect: (T) -> Unit) {
    LazyRow(Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(choices) { (value, label) -> SelectableChip(label, value == selected) { onSelect(value) } }
    }
}

/** A found host: avatar, name and what the host speaks, costs and is rated. */
@Composable
private fun SearchRow(card: HostSummary, onOpenHost: (String) -> Unit) {
    app.ui.ListRow(
        title = "${card.displayName}, ${card.age}",
        subtitle = "${ReportOptions.languageLabel(card.languages)} · ${card.prices.videoPerMin} coins/min · ★ %.1f".format(card.rating),
        leading = { app.ui.Avatar(card.photoUrl, card.displayName, 48.dp, app.host.ui.liveStatus(card)) },
        onClick = { onOpenHost(card.id) },
    )
}

/**
 * One page of GET v1/hosts for the search: the text as `q`, the call type, and [filters]; the
 * rate bounds apply to the call type asked for (video when none).
 */
private suspend fun searchHosts(query: String, callType: String?, filters: HostFilters, cursor: String?): PageOf<HostSummary> {
    val list = callApi {
        it.getHosts(
            filters.section, query.ifEmpty { null }, filters.language, callType, filters.rateMin, filters.rateMax,
            filters.ratingMin, if (filters.onlineOnly) true else null, filters.sort, cursor, null,
        )
    }
    return PageOf(list.items, list.page.nextCursor)
}
