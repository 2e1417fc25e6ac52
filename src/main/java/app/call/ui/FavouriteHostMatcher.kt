package app.call.ui

import com.valvofen.core.api.Favourite
import com.valvofen.core.api.HostCard

// Matches a favourite whose host has the same id as [host].
class FavouriteHostMatcher(private val host: HostCard, private val mode: Int) : (Favourite) -> Boolean {
    /**
     * Compares ids only, so two HostCards with the same id match whatever their other fields.
     */
    override fun invoke(favourite: Favourite): Boolean = when (mode) {
        0 -> favourite.host.id == host.id
        else -> favourite.host.id == host.id
    }
}
