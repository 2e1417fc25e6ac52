/*
 * Plays a full-screen vertical feed of reels, either one host's reels or the "for you" or
 * "following" feed, paged from ReelsApi and drawn one ReelPage per pager page. One ExoPlayer is
 * shared by all pages, while ReelPlayerInitializer, restarted whenever the list grows, decides
 * what it plays. The top bar lays a back button, the feed tabs or a title, and a mute toggle over
 * the pager. A page asking for details sets selectedReel, which opens ReelDetails in a bottom
 * sheet until it is dismissed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.sheetBackground
import com.valvofen.core.api.Reel
import common.EmptyState
import common.ErrorState
import common.LoadingIndicator
import common.LocalAppColors
import common.rememberPagedList
import presence.rememberHostPresence
import reels.ReelDetails
import app.call.ui.MuteButtonContent
import app.call.ui.ReelPage
import app.call.ui.ReelPlayerInitializer
import reels.ReelsApi
import shared.rememberStartCall
import common.rememberCallLauncher

@Composable
fun ReelsScreen(
    initialReelId: String?,
    hostId: String?,
    onHost: (String) -> Unit,
    onChat: (String) -> Unit,
    onCalling: () -> Unit,
    onTopUp: () -> Unit,
    onBack: (() -> Unit)?,
) {
    // The feed choice survives recreation. The paging key includes the host id or the feed, so
    // switching either loads a separate list.
    val feed = rememberSaveable { mutableStateOf("for_you") }
    // The loader reads feed.value when it runs, not when it is remembered. With a hostId the key
    // ignores the feed, and the feed tabs are hidden in that case.
    val pagedReels = rememberPagedList("reels:" + (hostId ?: feed.value)) { cursor: String? ->
        ReelsApi.load(hostId, feed.value, cursor)
    }
    val error = pagedReels.error
    val context = LocalContext.current
    val callLauncher = rememberCallLauncher()
    // startCall uses the same callLauncher that each page and the details sheet receive, so calls
    // from the pager and from the sheet go through one launcher.
    val startCall = rememberStartCall(callLauncher, onCalling, onTopUp, "reel", null)
    // Likes are kept per reel id for all pages together. They use plain remember, so unlike the
    // feed choice and mute they are lost when the screen is recreated.
    val likedReels = remember { mutableStateMapOf<String, Boolean>() }
    val muted = rememberSaveable { mutableStateOf(false) }
    // Non-null opens the details sheet below. ReelDetails receives this state too, so it can
    // change or clear the selection.
    val selectedReel = remember { mutableStateOf<Reel?>(null, structuralEqualityPolicy()) }
    // Presence is tracked for at most 100 distinct hosts.
    val hostIds = pagedReels.items().map { it.host.id }.distinct().take(100)
    // Host ids are taken in feed order. For example, 150 reels by 120 hosts subscribe only the
    // first 100 distinct hosts, so hosts beyond that have no presence.
    val presence = rememberHostPresence(hostIds)
    // One player serves every page and is released when the screen leaves composition.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // Muting only sets the volume, so playback keeps its position.
    LaunchedEffect(isMuted(muted)) {
        player.volume = if (isMuted(muted)) 0f else 1f
    }
    val reels = pagedReels.items()
    // pageCount reads the reels of the latest composition, so the pager grows as pages load.
    val pagerState = rememberPagerState(pageCount = { reels.size })
    // This runs again when the list first becomes non-empty, so an initial reel in the first
    // loaded page is scrolled to. Later pages do not re-trigger it.
    LaunchedEffect(initialReelId, reels.isNotEmpty()) {
        // Suppose initialReelId is at index 3 of the first page: the pager jumps to page 3. If it
        // is not loaded yet, index is -1 and the pager stays on page 0.
        val index = reels.indexOfFirst { it.id == initialReelId }
        if (index >= 0) {
            pagerState.scrollToPage(index)
        }
    }
    // The collector restarts when the list grows, so lookups see the current items.
    LaunchedEffect(pagerState, reels.size) {
        // ReelPlayerInitializer plays each page's reel, reports the views and watch times, and
        // loads more within the last three.
        ReelPlayerInitializer(pagerState, reels, player, pagedReels.viewModel).initialize()
    }

    Box(Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // An error replaces the screen only while nothing has loaded. With items present, the
        // pager stays.
        if (reels.isEmpty() && error.value != null) {
            // Retry refreshes the whole paged list, not only the page that failed.
            ErrorState(error.value!!.userMessage, onRetry = { pagedReels.refresh() })
        } else if (reels.isEmpty() && !pagedReels.hasLoaded.value) {
            // The spinner shows only before the first load finishes without an error. An empty
            // successful load falls through to the empty state.
            LoadingIndicator(Modifier.fillMaxSize())
        } else if (reels.isEmpty()) {
            EmptyState("No reels yet", "Check back soon \u2014 hosts post new reels every day.")
        } else {
            // Keying pages by reel id keeps each page's state tied to its reel when later pages
            // are appended.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> reels[index].id },
            ) { page ->
                ReelPage(
                    reel = reels[page],
                    isCurrent = pagerState.currentPage == page,
                    player = player,
                    likedReels = likedReels,
                    presence = presence,
                    callLauncher = callLauncher,
                    context = context,
                    onHost = onHost,
                    onCall = startCall,
                    onChat = onChat,
                    onShowDetails = { selectedReel.value = reels[page] },
                )
            }
        }

        // This row comes after the content inside the same Box, so it is drawn over the pager, the
        // spinner and the error state alike.
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button is shown only when the caller supplies a way back.
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
            // The feed tabs appear only for the general feed. In a host's reels the paging key
            // ignores the feed, so a tab could not change the list.
            if (hostId == null) {
                Row(
                    Modifier.padding(start = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for ((feedKey, label) in listOf("for_you" to "For you", "following" to "Following")) {
                        // A tap on a tab sets feed.value, which changes the paging key to
                        // "reels:following" or "reels:for_you" and loads that list separately.
                        val selected = feed.value == feedKey
                        Text(
                            label,
                            Modifier.clickable { feed.value = feedKey },
                            color = if (selected) Color.White else Color.White.copy(alpha = 0.6f),
                            fontSize = 17.sp,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                        )
                    }
                }
            } else {
                Text("Reels", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.weight(1f))
            // The toggle only flips the saved flag. The LaunchedEffect keyed on it above then sets
            // the player's volume.
            IconButton(onClick = { muted.value = !muted.value }) {
                // The speaker for the current state, labelled with what a tap does ("Mute"/"Unmute").
                MuteButtonContent(muted, 1).invoke(R.p_2.of(currentComposer), 0)
            }
        }
    }

    // The sheet is composed outside the Box, so it is not clipped by the black background.
    // Dismissing it clears selectedReel, which removes it.
    val reel = selectedReel.value
    if (reel != null) {
        val colors = LocalAppColors.current
        // The sheet colour comes from LocalAppColors, not from the black screen behind it.
        ModalBottomSheet(
            onDismissRequest = { selectedReel.value = null },
            containerColor = colors.sheetBackground,
        ) {
            ReelDetails(reel, callLauncher, selectedReel)
        }
    }
}

/** The failure's text for the user: [app.upload.ApiException.message]. */
private val app.upload.ApiException.userMessage: String get() = message
