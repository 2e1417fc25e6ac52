package app.support

import com.valvofen.core.api.Message

// Loads the page before the cursor and puts it ahead of the messages already shown.
suspend fun syncMessages(viewModel: ChatViewModel, cursor: Message) {
    // Any load failure is swallowed and leaves the messages and banner unchanged.
    val syncedPage = runCatching {
        loadMessagesSince(viewModel, cursor)
    }.getOrNull() ?: return
    // Sorted with comparator mode 1, unlike the initial load's mode 0.
    val incoming = syncedPage.items.sortedWith(MessageComparator(1)).map(viewModel::toChatItem)
    viewModel.setMessages(incoming + viewModel.currentMessages())
    viewModel.showHeader.value = syncedPage.hasMore
}
