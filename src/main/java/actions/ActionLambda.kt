package actions

import com.valvofen.core.api.Banner

/**
 * The home banner's click (kind 11): opens the banner's deep link, as app.call.openBannerAction
 * does. Other kinds are not called by the tree.
 */
class ActionLambda(private val banner: Banner, private val kind: Int, private val onOpen: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 11) banner.deepLink?.let { (onOpen as (String) -> Any?)(it) }
    }
}
