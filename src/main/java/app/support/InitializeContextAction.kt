/*
 * Runs the app's startup with the given context, suspending until done.
 */
package app.support

import android.content.Context
import app.startup.AppStartup

suspend fun initializeContext(context: Context) {
    AppStartup.initialize(context)
}
