package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.SectionHeader
import com.valvofen.core.api.Home
import com.valvofen.core.api.HomeSection
import home.BannerCarousel

/**
 * Two items of the home list as the list builder (NavGraphLambda, any tag but 0) adds them, a
 * composable `invoke` per item: kind 6 is the banner carousel of a [Home], a tap opening the
 * banner's deep link through [callback]; kind 7 is a [HomeSection]'s title. The builder hands the
 * title its call state too; the title shows none of it.
 */
class HomeItemContent(private val value: Any, private val kind: Int, private val callback: Any?) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        when (kind) {
            6 -> BannerCarousel((value as Home).banners) { link -> (callback as (Any?) -> Any?)(link) }
            else -> SectionHeader((value as HomeSection).title)
        }
    }
}
