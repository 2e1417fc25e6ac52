package app.call.ui

import com.valvofen.core.api.Api

// Loads the coin packages offered for the "RAZORPAY_APP" provider.
class FetchCoinPackagesCoroutine : suspend (Api) -> Any? {
    /**
     * The provider key is fixed, so no other provider's packages are requested.
     */
    override suspend fun invoke(api: Api): Any? = api.getCoinPackages("RAZORPAY_APP")
}
