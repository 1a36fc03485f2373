/*
 * Supplies checkout request headers gated by a feature flag: when the buy microservice header flag
 * is on, one x-api-mode header set to microservice is returned, otherwise none.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.headers

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider

class CheckoutHeaderProviderImpl(
    private val featureFlagHelper: FeatureFlagHelper
) : HeaderProvider {

    override suspend fun getHeaders(): Map<String, String> {
        return if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) mapOf(HEADER_X_API_MODE to HEADER_MICROSERVICE)
        else emptyMap()
    }

    companion object {
        private const val HEADER_X_API_MODE = "x-api-mode"
        private const val HEADER_MICROSERVICE = "microservice"
    }
}
