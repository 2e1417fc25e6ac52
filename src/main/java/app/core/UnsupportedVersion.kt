package app.core

/**
 * Marker argument that selects ApiErrorInterceptor's header mode: the two modes have constructors
 * of their own, told apart by this first parameter.
 */
object UnsupportedVersion
