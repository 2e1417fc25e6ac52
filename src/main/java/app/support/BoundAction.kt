package app.support

/**
 * The screen-action class under the name app.ui.ScreenContent builds it by: the chat header's
 * menu items (kinds 0 and 1), the delete confirmation (4) and the invoice download (13) are
 * [ActionRunner2]'s kinds, with the same argument layout.
 */
typealias BoundAction = ActionRunner2
