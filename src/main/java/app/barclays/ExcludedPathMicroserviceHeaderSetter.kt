/*
 * Sets the x-api-mode header to microservice mode. It does so only when the domain matches, the
 * path is not excluded and the helper's isMicroserviceFlagEnabled is true. Otherwise it returns
 * the builder untouched.
 */
package app.barclays

import app.featureflags.FeatureFlagHelper
import app.network.HeaderSetter
import app.network.base.BaseExcludedPathSetter
import okhttp3.Request

class ExcludedPathMicroserviceHeaderSetter(
        domains: List<String>,
        excludedPaths: List<String>,
        private val barclaysFeatureFlagStatusHelper: FeatureFlagHelper
) : BaseExcludedPathSetter(domains, excludedPaths), HeaderSetter {
    override fun decorate(
            domain: String,
            path: String,
            requestBuilder: Request.Builder
    ): Request.Builder {
        if (matchesDomain(domain)) {
            val microservicesEnabled = barclaysFeatureFlagStatusHelper.isMicroserviceFlagEnabled
            // This setter never removes the header, so a value added earlier stays when this check
            // fails.
            if (!isExcludedPath(path) && microservicesEnabled) {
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
