package app.navigation

import com.valvofen.user.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Coroutine started for the activity; it completes without doing any work. */
internal class ActivityCoroutine(private val activity: MainActivity) {
    /**
     * Returns at once without suspending, so awaiting it never delays the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}
