/*
 * Collects a feed source in a new coroutine, publishing the accumulated items to Compose state
 * after each one.
 */
package app.feed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.loadFeed(source: FeedSource, state: MutableState<List<FeedItem>>) {
    launch {
        val result = ArrayList<FeedItem>()
        source.flow().collect { item ->
            result.add(item)
            // Copies, so the state never holds the list still being appended to.
            state.value = result.toList()
        }
    }
}
