package entry

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The permissions route's screen, and a grid span helper of the home lists. */
object EntryScreens {
    /** The notification permission step: app.ui2.NotificationPermissionScreen. */
    @JvmStatic
    fun entryScreen(onDone: Function0<*>, composer: R.p_2, changed: Int) =
        app.ui2.NotificationPermissionScreen(onDone, composer, changed)

    /** A whole grid line: maxLineSpan. */
    @JvmStatic
    fun lineSpan(scope: LazyGridItemSpanScope): Int = scope.maxLineSpan
}
