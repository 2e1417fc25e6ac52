package app.ui

/**
 * A ticket row's trailing slot (app.support.ItemContent, `RowTrailingContent(3, ticket)`):
 * [CardContentComposable], under the name that list builds it by.
 */
typealias RowTrailingContent = CardContentComposable
