package app.ui

/**
 * The chat list's header and footer slots ("Load earlier", "… is typing…"):
 * [SupportScreenBlocks] kinds 1 and 2, under the name app.support.ConversationListContent builds
 * them by.
 */
typealias ItemSlot = SupportScreenBlocks

/** The ticket thread's header item (DispatchLambda kind 5, `TicketHeaderItem(4, ticket)`): [SupportScreenBlocks] kind 4, the status chip. */
typealias TicketHeaderItem = SupportScreenBlocks
