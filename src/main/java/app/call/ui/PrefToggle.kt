package app.call.ui

/**
 * A notification setting's switch under the name the settings list builds it by
 * (`PrefToggle(prefs, vm, runner, index).Content()`): NotificationToggleContent, index 0 favourites
 * online, 1 favourites' reels, 2 offers, 3 the lock-screen preview.
 */
typealias PrefToggle = NotificationToggleContent
