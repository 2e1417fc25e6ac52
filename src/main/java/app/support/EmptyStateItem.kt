/*
 * Shows the empty-state content for a paged list, with a fixed index choosing which title and
 * message go to PagerScreens.PagerContent along with the view model. Index 3 also adds a
 * notification hint once the view model holds items. Index 7 shows no empty state at all, only a
 * count of the loaded results.
 */
package app.support

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.BodyText
import app.ui.PagedViewModel
import app.ui.PagerScreens

/**
 * The secondary constructor only swaps the argument order; both constructors end up with the same
 * two fields.
 */
class EmptyStateItem(private val index: Int, private val viewModel: PagedViewModel<*>) {
    /** The lists build it with the view model first: `EmptyStateItem(source, 4)`. */
    constructor(viewModel: PagedViewModel<*>, index: Int) : this(index, viewModel)

    /**
     * receiver2 is never read; only index and viewModel decide what is drawn.
     */
    @Composable
    operator fun invoke(receiver2: Any) {
        when (index) {
            0 -> {
                PagerScreens.PagerContent(viewModel, "No notifications yet", "We'll let you know about calls, payments and safety updates here.")
            }
            1 -> {
                PagerScreens.PagerContent(viewModel, "No tickets", "If something went wrong with a call, payment or payout, raise a ticket and we'll help.")
            }
            2 -> {
                PagerScreens.PagerContent(viewModel, "No calls yet", "Your video and audio calls will appear here.")
            }
            3 -> {
                PagerScreens.PagerContent(viewModel, "No favourites yet", "Tap the heart on a host's profile to save her here.")
                // The hint appears only when the view model already holds at least one item, so it
                // sits under a non-empty favourites list.
                if (viewModel.currentItems().isNotEmpty()) {
                    BodyText(
                        "Switch on to get a notification when a favourite comes online (max 3 a day).",
                        Modifier.padding(vertical = 10.dp),
                        12.sp,
                    )
                }
            }
            4 -> {
                PagerScreens.PagerContent(viewModel, "No chats yet", "Open a host's profile and tap Chat. Your first message is free.")
            }
            5 -> {
                PagerScreens.PagerContent(viewModel, "No hosts match", "Try removing some filters.")
            }
            6 -> {
                PagerScreens.PagerContent(viewModel, "No reels yet")
            }
            7 -> {
                if (viewModel.hasLoaded) {
                    // Nothing is drawn until hasLoaded is true. With 20 loaded items and
                    // endReached false this reads "20+ results"; once endReached is true it reads
                    // "20 results".
                    BodyText(
                        "${viewModel.currentItems().size}${if (viewModel.endReached) "" else "+"} results",
                        fontSize = 13.sp,
                    )
                }
            }
            8 -> {
                PagerScreens.PagerContent(viewModel, "No hosts found", "Check the spelling or try another name.")
            }
            else -> {
                // This branch catches 9 and every other index outside 0 to 8, including negative
                // values.
                PagerScreens.PagerContent(viewModel, "No transactions yet", "Buy coins to start calling.")
            }
        }
    }
}
