package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.ScreenLambda
import app.ui.SectionHeader
import com.valvofen.core.api.Home
import com.valvofen.core.api.HomeSection

/**
 * Items of the home list that NavGraphLambda (any tag but 0) builds: kind 6 is the banner
 * carousel of a [Home], each page drawn by ScreenLambda kind 2 with [callback] opening a banner's
 * link; kind 7 is a [HomeSection]'s title.
 */
class HomeItemContent(private val subject: Any, private val kind: Int, private val callback: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        bridge.compose((composer as R.p_2).real) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        when (kind) {
            6 -> {
                val banners = (subject as Home).banners
                val pager = rememberPagerState { banners.size }
                val page = Z.a_2(ScreenLambda(banners, 2, callback), true, 1214948865)
                HorizontalPager(pager, Modifier.fillMaxWidth().height(140.dp), pageContent = bridge.unchecked<@Composable PagerScope.(Int) -> Unit>(page))
            }
            else -> SectionHeader((subject as HomeSection).title)
        }
    }
}
