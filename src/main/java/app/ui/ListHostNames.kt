package app.ui

// Names the support lists (app.support.ConversationListContent) use for pieces of this package.

/** The palette, as the gift grid and the transaction list take it for their row colours. */
typealias ItemActions = Palette

/**
 * The screen's [ActionRunner] as the call-start handlers take it: they show a message in its
 * snackbar, and one of them is the runner's failure handler.
 */
typealias MessageHost = ActionRunner

/** [ActionRunner.showMessage]. */
fun ActionRunner.show(message: String) = showMessage(message)
