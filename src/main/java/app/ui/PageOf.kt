package app.ui

/** One page of results plus the cursor for the next page; a null cursor is the final page. */
data class PageOf<T>(
    val items: List<T>,
    val nextCursor: String?,
)
