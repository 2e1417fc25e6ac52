package app.call.ui

import com.valvofen.core.api.Favourite
import com.valvofen.core.api.HostCard
import app.ui.PagedViewModel
import app.upload.ApiException

// Sets the notify flag of [host]'s favourite in the loaded list to the inverse of
// [notify] and returns false.
class ToggleFavouriteAction(private val favourites: PagedViewModel<Favourite>, private val host: HostCard, private val notify: Boolean) : (ApiException) -> Boolean {
    override fun invoke(it: ApiException): Boolean {
        // Replaces the whole list so observers see a new value; matches get notify =
        // !notify.
        favourites.update { items -> items.map { o -> if (FavouriteHostMatcher(host, 1)(o)) o.withNotifyOnline(!notify) else o } }; return false
    }
}
