package app.host.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.ui.HostReelsLoader
import app.call.ui.HostToggleRequest
import app.call.ui.ToggleBooleanAction
import app.network.callApi
import app.ui.BodyText
import app.ui.ColorTile
import app.ui.LoadingContent
import app.ui.LocalPalette
import app.ui.PageOf
import app.ui.PagerContent
import app.ui.PrimaryButton
import app.ui.ReportOptions
import app.ui.ScreenScaffold
import app.ui.SecondaryButton
import app.ui.SectionHeader
import app.ui.danger
import app.ui.rememberActionRunner
import app.ui.rememberLoad
import app.ui.rememberPagedViewModel
import app.ui.text
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.HostProfile
import com.valvofen.core.api.ReelFeed

/**
 * A host's profile (GET v1/hosts/{id}): photos, name, status and rating, languages, bio, rates,
 * the favourite heart, and the ways to reach the host. [onBack] leaves; [onOpenReels] opens the
 * host's reels (by host id) and [onOpenChat] the chat with the host (by the conversation's id); [onCallStarted] runs once
 * a call is ringing (the call screen); too few coins run [onTopUp]; [onReport] reports the host
 * (id and name).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HostProfileContent(
    hostId: String,
    onBack: () -> Unit,
    onOpenReels: (String) -> Unit,
    onOpenChat: (String) -> Unit,
    onCallStarted: () -> Unit,
    onTopUp: () -> Unit,
    onReport: (String, String) -> Unit,
) {
    val profile = rememberLoad("host:$hostId") { callApi { it.getHostsByHostId(hostId) } }
    val loaded = (profile.state.value as? app.ui.LoadState.Success)?.content as HostProfile?
    val runner = rememberActionRunner()
    val startCall = rememberStartCall("profile", onCallStarted, onTopUp)
    // The heart shows a tap at once; ToggleBooleanAction puts it back when the server refuses.
    val heart = remember(loaded) { mutableStateOf(loaded?.card?.isFavourite ?: false) }
    ScreenScaffold(
        title = loaded?.card?.displayName ?: "",
        onBack = onBack,
        actions = {
            if (loaded != null) {
                IconButton(onClick = {
                    val favourite = !heart.value
                    heart.value = favourite
                    runner.run(ToggleBooleanAction(favourite, heart)) { HostToggleRequest(favourite, loaded.card, null, 1).invoke() }
                }) {
                    Icon(
                        if (heart.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = if (heart.value) "Remove from favourites" else "Add to favourites",
                        tint = if (heart.value) LocalPalette.current.danger else LocalPalette.current.text,
                    )
                }
                IconButton(onClick = { onReport(loaded.card.id, loaded.card.displayName) }) {
                    Icon(Icons.Filled.Flag, contentDescription = "Report")
                }
            }
        },
    ) {
        LoadingContent(profile) { host ->
            val card = host.card
            val status = liveStatus(card)
            val photos = host.photos.ifEmpty { listOf(card.photoUrl) }
            HorizontalPager(rememberPagerState { photos.size }, Modifier.fillMaxWidth().height(320.dp).clip(RoundedCornerShape(16.dp))) { page ->
                ColorTile(photos[page], "${card.displayName}'s photo", Modifier.fillMaxSize(), "${card.id}:$page")
            }
            Text(
                "${card.displayName}, ${card.age}" + if (card.verified) " ✓" else "",
                color = LocalPalette.current.text, fontWeight = FontWeight.SemiBold, fontSize = 22.sp,
            )
            StatusLine(status, card)
            BodyText(ReportOptions.languageLabel(card.languages))
            if (host.bio.isNotBlank()) BodyText(host.bio, color = LocalPalette.current.text)
            SectionHeader("Rates")
            if (card.accepts.video) BodyText("Video call: ${card.prices.videoPerMin} coins/min (your balance: ${host.affordableMinutes.video} min)")
            if (card.accepts.audio) BodyText("Audio call: ${card.prices.audioPerMin} coins/min (your balance: ${host.affordableMinutes.audio} min)")
            if (card.accepts.chat) BodyText("Chat: ${card.prices.chatPerMessage} coins/message")
            if (host.blockedByMe) {
                BodyText("You have blocked this host.", color = LocalPalette.current.danger)
            } else {
                CallButtons(card, status, startCall)
                // The chat route takes a conversation: ActionRunner2 kind 8 opens (or creates) the
                // one with this host and hands its id on.
                @Suppress("UNCHECKED_CAST")
                val openChat = app.support.ActionRunner2(runner, onOpenChat as (HostCard) -> Unit, card)
                if (card.accepts.chat) PrimaryButton("Chat", onClick = { openChat.invoke() })
            }
            SecondaryButton("Reels (${host.reelsCount})", onClick = { onOpenReels(card.id) }, enabled = host.reelsCount > 0)
        }
    }
}

/**
 * The host's reels (GET v1/hosts/{id}/reels) as a grid of thumbnails, paged as it scrolls; a tap
 * plays the reels from that one with [onOpenReel] (reel id, host id).
 */
@Composable
fun HostReelsContent(hostId: String, onBack: () -> Unit, onOpenReel: (String, String) -> Unit) {
    val reels = rememberPagedViewModel("host-reels:$hostId") { cursor ->
        val feed = callApi(HostReelsLoader(hostId, cursor)) as ReelFeed
        PageOf(feed.items, feed.page.nextCursor)
    }
    val grid = rememberLazyGridState()
    // Asks for the next page when the grid nears its end.
    LaunchedEffect(grid, reels) {
        snapshotFlow { (grid.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= grid.layoutInfo.totalItemsCount - 6 }
            .collect { nearEnd -> if (nearEnd) reels.loadMore() }
    }
    ScreenScaffold(title = "Reels", onBack = onBack, scrollable = false, padding = PaddingValues(0.dp), spacing = 0f) {
        PagerContent(reels, "No reels yet")
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize(), grid, PaddingValues(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items(reels.items, key = { it.id }) { reel ->
                Box(Modifier.aspectRatio(9f / 16f).clip(RoundedCornerShape(8.dp)).clickable { onOpenReel(reel.id, hostId) }) {
                    ColorTile(reel.thumbnailUrl, reel.caption ?: "Reel", Modifier.fillMaxSize(), reel.id)
                    Row(Modifier.align(Alignment.BottomStart).padding(6.dp)) {
                        Text("▶ ${HostScreens.formatCount(reel.views)}", color = LocalPalette.current.text, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
