package app.feed

import kotlinx.coroutines.flow.Flow

/**
 * What [loadFeed] collects from: a source that emits the feed's items one at a time. Nothing in
 * the app builds one yet, so it holds only the member the loader calls.
 */
interface FeedSource {
    fun flow(): Flow<FeedItem>
}

/**
 * One entry of a [FeedSource]. The loader only gathers items into a list, so nothing about their
 * contents is known; a marker for whatever a source emits.
 */
interface FeedItem
