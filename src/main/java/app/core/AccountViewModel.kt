package app.core

/**
 * The screen view-model ActionRunner2 hands to its requests (kinds 2 and 3) is the list's
 * [app.ui.LoadViewModel], which reloads after an unblock or a session revoke.
 */
typealias AccountViewModel = app.ui.LoadViewModel<*>
