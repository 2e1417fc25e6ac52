package app.call

/**
 * Only two phases exist; IDLE is the default a new CallUiState starts in.
 */
enum class CallState { IDLE, CONNECTING }
