package app.support

/**
 * The forced-update status under the name the startup router publishes it: the same object the
 * API interceptor emits for APP_VERSION_UNSUPPORTED, so both lead to the one update screen.
 */
typealias ForceUpdate = app.upload.UnsupportedVersionStatus
