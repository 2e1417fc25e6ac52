/*
 * Draws one row or cell for several lists, or the body of a navigation host, choosing the drawing
 * by an integer kind fixed at construction. Each constructor puts the list or state holder in
 * items and two kind-specific values in options and state. invoke casts these back to the types
 * its kind expects, so each kind must be built with matching values. For list kinds arg is the
 * item's index into items; for the navigation branch arg is the target back-stack entry and scope
 * the animated content scope.
 */
package app.support

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.call.ui.CallAgainContent
import app.call.ui.CallEndScreens
import app.call.ui.describeEndReason
import app.core.ActionHandler
import app.host.ui.HostScreens
import app.ui.CallRowAction
import app.ui.CoinBalance
import app.ui.ColorTile
import app.ui.DateTimeText
import app.ui.Palette
import app.ui.SettingsRow
import app.ui.Tone
import app.ui.TxnAmount
import app.ui.TxnIcon
import app.ui.accent
import app.ui.accentSoft
import app.ui.border
import app.ui.card
import app.ui3.AppComposables
import coil3.compose.AsyncImage
import com.valvofen.core.api.Call
import com.valvofen.core.api.Gift
import com.valvofen.core.api.Message
import com.valvofen.core.api.Reel
import com.valvofen.core.api.WalletTxn

/**
 * Item content shared by several lists and by the navigation host; [kind] picks which one is drawn.
 */
class ItemListContent private constructor(
    private val kind: Int,
    private val items: Any,
    private val options: Any?,
    private val state: Any?,
) {

    /**
     * Kind 5 keeps the saveable state holder in items, the visible entries in options and the keep
     * flag in state, and the else branch reads them back in that order.
     */
    constructor(
        saveableStateHolder: SaveableStateHolder,
        keepTargetEntry: MutableState<Boolean>,
        visibleEntries: State<List<NavBackStackEntry>>,
    ) : this(5, saveableStateHolder, visibleEntries, keepTargetEntry)

    /**
     * Kind 0 keeps the chat state in options and, in state, the holder that the bubble's second
     * callback writes a message into.
     */
    constructor(items: List<*>, chatState: ChatState, selectedItem: MutableState<*>) :
        this(0, items, chatState, selectedItem)

    /**
     * kind is passed last but stored first, and it is not range-checked, so any value other than 0
     * to 4 reaches the navigation branch.
     */
    constructor(items: List<*>, options: Any?, state: Any?, kind: Int) : this(kind, items, options, state)

    /**
     * The fields are typed Any, so every branch casts them back; a kind paired with the wrong
     * values only fails when it is drawn, not when it is built.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, arg: Any?) {
        when (this.kind) {
            0 -> {
                val chatState = this.options as ChatState
                val selectedItem = this.state as MutableState<Message?>
                // arg is the position in items, and an index outside the list throws.
                val item: ChatItem = (this.items as List<ChatItem>)[arg as Int]
                // A tap on the bubble forwards the item to chatState.onItemClick, while the second
                // callback stores the message it is given in selectedItem.
                AppComposables.messageBubble(
                    item,
                    ActionHandler.USER,
                    { chatState.onItemClick(item) },
                    { selectedItem.value = it },
                )
            }
            1 -> {
                val onCallClick = this.options as (Call) -> Unit
                val onCallAgain = this.state as (Call) -> Unit
                val call: Call = (this.items as List<Call>)[arg as Int]
                val title: String = call.peer.displayName
                // Any call type other than exactly "VIDEO" is labelled Audio.
                val kindLabel: String = if (call.callType == "VIDEO") "Video" else "Audio"
                // A connected call with 125 seconds, null coinsSpent and 2 refunded minutes reads
                // "Video · <formatted 125 s> · 0 coins · refund", because a null spend is shown as
                // 0.
                val subtitle: String = if (call.connectedSeconds > 0L) {
                    kindLabel + " \u00b7 " + DateTimeText.formatDuration(call.connectedSeconds) + " \u00b7 " +
                        (call.coinsSpent ?: 0L) + " coins" +
                        (if (call.minutesRefunded > 0L) " \u00b7 refund" else "")
                } else {
                    // A call with zero or negative connected seconds shows why it ended instead of
                    // duration and cost.
                    kindLabel + " \u00b7 " + CallEndScreens.describeEndReason(call)
                }
                // Tapping the row passes the call to onCallClick, and the trailing action receives
                // onCallAgain.
                SettingsRow(
                    title,
                    subtitle,
                    { CallAgainContent(call) },
                    { CallRowAction(call, onCallAgain) },
                    { onCallClick(call) },
                    false,
                )
            }
            2 -> {
                val palette = this.options as Palette
                val selectedGift = this.state as MutableState<Gift?>
                val gift: Gift = (this.items as List<Gift>)[arg as Int]
                // Gifts are matched by id rather than by instance, so a gift reloaded as a new
                // object stays highlighted.
                val selected: Boolean = selectedGift.value?.id == gift.id
                // The selected tile swaps to the soft accent fill and the accent border. Tapping
                // any tile replaces the selection, so a selection is never cleared from here.
                Column(
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(if (selected) palette.accentSoft else palette.card)
                        .border(1.dp, if (selected) palette.accent else palette.border, RoundedCornerShape(16.dp))
                        .clickable { selectedGift.value = gift }
                        .padding(vertical = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AsyncImage(gift.animationUrl, gift.name, Modifier.size(44.dp))
                    Text(gift.name, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    // The coin price is turned into text before it is handed to the balance
                    // widget.
                    CoinBalance(gift.coins.toString(), 12.sp)
                }
            }
            3 -> {
                val onReelClick = this.options as (String, String, Reel) -> Unit
                // For this kind, state is a source string that comes back as the first argument of
                // onReelClick.
                val source = this.state as String
                val reel: Reel = (this.items as List<Reel>)[arg as Int]
                // The tile fills the width at a 9:16 portrait ratio. A tap reports the source, the
                // reel's id and the reel itself.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(9f / 16f)
                        .clickable { onReelClick(source, reel.id, reel) }
                ) {
                    ColorTile(reel.thumbnailUrl, "Reel", Modifier.fillMaxSize(), reel.id)
                    // View count overlay in the bottom corner of the tile
                    Row(
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.PlayArrow, null, Modifier.size(14.dp), Color.White)
                        // The view count goes through HostScreens.formatCount and is drawn in
                        // white so it shows over the thumbnail.
                        Text(
                            HostScreens.formatCount(reel.views),
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            4 -> {
                val onTxnClick = this.options as (WalletTxn) -> Unit
                val palette = this.state as Palette
                val txn: WalletTxn = (this.items as List<WalletTxn>)[arg as Int]
                // Each transaction type picks an icon and a tone. Both refund types share Refresh
                // with Tone.Ok, and any unlisted type falls back to Info with Tone.Mut.
                val (icon, tone) = when (txn.type) {
                    "PURCHASE" -> Icons.Filled.ShoppingCart to Tone.Gold
                    "CHAT_REFUND", "CALL_REFUND" -> Icons.Filled.Refresh to Tone.Ok
                    "CALL_CHARGE" -> Icons.Filled.Call to Tone.Acc
                    "GIFT" -> Icons.Filled.CardGiftcard to Tone.Acc
                    "BONUS_GRANT" -> Icons.Filled.CardGiftcard to Tone.Gold
                    "BONUS_EXPIRY" -> Icons.Filled.Timer to Tone.Mut
                    "CHAT_CHARGE" -> Icons.Filled.Chat to Tone.Acc
                    else -> Icons.Filled.Info to Tone.Mut
                }
                // The description is the title and the formatted creation time is the subtitle; a
                // tap passes the transaction to onTxnClick.
                SettingsRow(
                    txn.description,
                    DateTimeText.formatDateTime(txn.createdAt),
                    { TxnIcon(icon, tone) },
                    { TxnAmount(txn, palette) },
                    { onTxnClick(txn) },
                    false,
                )
            }
            else -> {
                // Navigation host content: shows the target entry, or its latest visible instance.
                val animatedScope = scope as AnimatedContentScope
                // arg may be null here, and a null target draws nothing.
                val targetEntry = arg as NavBackStackEntry?
                val backStackEntry: NavBackStackEntry? =
                    if (!(this.state as MutableState<Boolean>).value) {
                        (this.options as State<List<NavBackStackEntry>>).value.lastOrNull { targetEntry == it }
                    } else {
                        // When the keep flag is false, the target is used only if it equals an
                        // entry still in the visible list, taking the last match. When it is true,
                        // the target is drawn directly even after it has left that list.
                        targetEntry
                    }
                // With no matching entry the host draws nothing for this frame.
                if (backStackEntry != null) {
                    // LocalOwnersProvider gives the destination the entry's lifecycle, view-model
                    // store and saved state, with saveable state kept in the shared holder under
                    // the entry.
                    backStackEntry.LocalOwnersProvider(this.items as SaveableStateHolder) {
                        // The destination is drawn inside the animated scope, so it takes part in
                        // the host's transition.
                        DestinationContent(animatedScope, backStackEntry)
                    }
                }
            }
        }
    }
}

/** The chat's message items: [ItemListContent] kind 0, under the name the chat list builds it by. */
fun ItemContent(items: List<*>, chatState: ChatState, selectedItem: MutableState<*>) =
    ItemListContent(items, chatState, selectedItem)

/** The other lists' items (kinds 1–4): [ItemListContent], under the name those lists build it by. */
fun ItemContent(items: List<*>, options: Any?, state: Any?, kind: Int) = ItemListContent(items, options, state, kind)
