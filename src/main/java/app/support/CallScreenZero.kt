@file:JvmName("CallScreenKt")
@file:JvmMultifileClass

package app.support

// Part of the call screen's file class (CallScreenKt), which the misfiled call-screen pieces of
// this package call; a multi-file class, so the render functions can join it from their own file.

/**
 * The constant SendMessageCollector reads before it looks at the call phase: the optimised build
 * reads it only to load the call screen's class, and no code uses its value.
 */
const val zero: Int = 0
