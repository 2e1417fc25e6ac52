package app.ui

/**
 * The chat list's header and footer slots ("Load earlier", "… is typing…"):
 * [SupportScreenBlocks] kinds 1 and 2, under the name app.support.ConversationListContent builds
 * them by.
 */
typealias ItemSlot = SupportScreenBlocks
