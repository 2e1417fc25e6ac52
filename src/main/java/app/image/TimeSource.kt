/*
 * Exposes wall-clock time, in milliseconds since the epoch, as a function value.
 */
package app.image

public val TimeSource: () -> Long = System::currentTimeMillis
