/*
 * Sets the microservice-mode header only for listed paths. The domain must match, isIncludedPath
 * must accept the path, and the helper's isMicroserviceEnabled must be true, which is a different
 * property from isMicroserviceFlagEnabled.
 */
package app.barclays

import app.featureflags.FeatureFlagHelper
import app.network.HeaderSetter
import app.network.base.BaseIncludedPathSetter
import okhttp3.Request

class IncludedPathMicroserviceHeaderSetter(
        domains: List<String>,
        includedPaths: List<String>,
        private val barclaysFeatureFlagStatusHelper: FeatureFlagHelper
) : BaseIncludedPathSetter(domains, includedPaths), HeaderSetter {
    override fun decorate(
            domain: String,
            path: String,
            requestBuilder: Request.Builder
    ): Request.Builder {
        if (matchesDomain(domain)) {
            val microservicesEnabled = barclaysFeatureFlagStatusHelper.isMicroserviceEnabled
            // If any condition fails, the builder comes back unchanged and an existing header is
            // left in place.
            if (isIncludedPath(path) && microservicesEnabled) {
                requestBuilder.header(MICROSERVICES_MODE_HEADER_NAME, MICROSERVICES_MODE_HEADER_VALUE_NAME)
            }
        }
        return requestBuilder
    }

    companion object {
        private const val MICROSERVICES_MODE_HEADER_NAME = "x-api-mode"
        private const val MICROSERVICES_MODE_HEADER_VALUE_NAME = "microservice"
    }
}
