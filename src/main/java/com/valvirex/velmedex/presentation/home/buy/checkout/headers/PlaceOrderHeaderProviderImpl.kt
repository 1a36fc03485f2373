/*
 * Assembles headers for the place-order request from two independent switches, both checked on
 * every call. The microservice feature flag adds x-api-mode, and the synthetic-order preference
 * adds a synthetic marker together with a replacement User-Agent.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.headers

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.framework.preferences.SyntheticOrderPreferences

class PlaceOrderHeaderProviderImpl(
    private val featureFlagHelper: FeatureFlagHelper,
    private val syntheticOrderPreferences: SyntheticOrderPreferences
) : HeaderProvider {

    override suspend fun getHeaders(): Map<String, String> {
        // A new map is built per call, so maps returned by earlier calls are never altered.
        val headers = mutableMapOf<String, String>()
        if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) {
            headers[HEADER_X_API_MODE] = HEADER_MICROSERVICE
        }
        // The two synthetic headers are always added together; with neither switch on, the
        // returned map is empty.
        if (syntheticOrderPreferences.isSyntheticOrderEnabled()) {
            headers[HEADER_API_SYNTHETIC_ORDER] = HEADER_SYNTHETIC_ORDER
            headers[HEADER_USER_AGENT] = HEADER_SYNTHETIC_USER_AGENT
        }
        return headers
    }

    companion object {
        private const val HEADER_X_API_MODE = "x-api-mode"
        private const val HEADER_MICROSERVICE = "microservice"

        private const val HEADER_API_SYNTHETIC_ORDER = "x-api-synthetic-order"
        private const val HEADER_USER_AGENT = "User-Agent"

        private const val HEADER_SYNTHETIC_ORDER = "true"
        private const val HEADER_SYNTHETIC_USER_AGENT = "Gid_synthetic"
    }
}
