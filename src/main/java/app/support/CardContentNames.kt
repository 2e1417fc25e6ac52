package app.support

/**
 * The notification rows' icon and trailing slots (ItemContent kind 1, `CardContentComposable(0, n)`
 * and `(1, n)`): app.ui's CardContentComposable, under the name ItemContent builds it by.
 */
typealias CardContentComposable = app.ui.CardContentComposable
