/*
 * Controls the Authorization header on supported domains. Included paths get the header from
 * LocalAccessTokenServiceManager. Other paths have the header removed, and requests to unsupported
 * domains pass through unchanged. A missing or empty token leaves a New Relic breadcrumb with the
 * domain and path.
 */
package com.valvirex.velmedex.framework.network.headers

import com.valvirex.velmedex.framework.network.headers.verifier.VelmedexIncludedPathVerifier
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.TokenLoopTrackingBreadcrumb
import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager
import okhttp3.Request

class VelmedexAuthHeaderSetter(
    domains: List<String>,
    includedPaths: List<String>,
    private val localAccessTokenServiceManager: LocalAccessTokenServiceManager,
    private val newRelicClient: NewRelicClient
) : VelmedexIncludedPathVerifier(domains, includedPaths), VelmedexHeaderSetter {

    override fun addHeaderIfApplies(domain: String, path: String, requestBuilder: Request.Builder): Request.Builder {
        if (isSupportedDomain(domain)) {
            // The token is fetched before the path check. So a request to an excluded path on a
            // supported domain still causes a lookup, and may leave a breadcrumb.
            val authorizationHeader = getAuthorizationHeaderOrEmpty(domain, path)
            when (isSupportedPath(path)) {
                true -> {
                    requestBuilder.header("Authorization", authorizationHeader)
                }
                false -> {
                    requestBuilder.removeHeader("Authorization")
                }
            }
        }

        return requestBuilder
    }

    /**
     * A null token becomes "", so an included path then gets an Authorization header with an empty
     * value rather than no header.
     */
    private fun getAuthorizationHeaderOrEmpty(domain: String, path: String) =
        localAccessTokenServiceManager.getAuthorizationHeader().also { header ->
            if (header.isNullOrEmpty()) {
                newRelicClient.leaveBreadcrumb(TokenLoopTrackingBreadcrumb(domain, path, header))
            }
        } ?: ""
}
