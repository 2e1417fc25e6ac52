package chat

/** The chat list's item under the name the chat screen imports it by. */
typealias ChatItem = app.support.ChatItem
