/*
 * Adds X-BrandMarket from BrandMarketProvider to requests on supported domains whose path is not
 * excluded. It does this only when the request has no non-empty X-BrandMarket yet, so a value set
 * earlier by the caller is kept.
 */
package com.valvirex.velmedex.framework.network.headers

import com.valvirex.velmedex.data.utils.BrandMarketProvider
import com.valvirex.velmedex.framework.network.headers.verifier.VelmedexExcludedPathVerifier
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Headers
import okhttp3.Request

class VelmedexBrandMarketHeaderSetter(
    domains: List<String>,
    excludedPaths: List<String>,
    private val brandMarketProvider: BrandMarketProvider
) : VelmedexExcludedPathVerifier(domains, excludedPaths), VelmedexHeaderSetter {

    override fun addHeaderIfApplies(domain: String, path: String, requestBuilder: Request.Builder): Request.Builder {

        // Builds through the New Relic instrumentation to read the headers already set
        val request = when (requestBuilder) {
            !is Request.Builder -> {
                requestBuilder.build()
            }
            else -> {
                OkHttp3Instrumentation.build(requestBuilder)
            }
        }

        // The built Request is used only to read the current headers. The original builder is the
        // one changed and returned.
        val headers: Headers = request.headers
        if (isSupportedDomain(domain) && !isExcludedPath(path) && headers["X-BrandMarket"].isNullOrEmpty()) {
            // header replaces any existing value instead of appending, so only one X-BrandMarket
            // value is sent.
            requestBuilder.header("X-BrandMarket", brandMarketProvider.getBrandMarket())
        }

        return requestBuilder
    }
}
