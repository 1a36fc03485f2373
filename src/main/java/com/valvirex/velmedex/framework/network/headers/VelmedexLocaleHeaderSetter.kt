/*
 * Adds X-Locale from BrandLocaleProvider to requests on supported domains whose path is not
 * excluded. It does this only when the request has no non-empty X-Locale yet, so a value the
 * caller already set wins.
 */
package com.valvirex.velmedex.framework.network.headers

import com.valvirex.velmedex.data.utils.BrandLocaleProvider
import com.valvirex.velmedex.framework.network.headers.verifier.VelmedexExcludedPathVerifier
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Headers
import okhttp3.Request

class VelmedexLocaleHeaderSetter(
    domains: List<String>,
    excludedPaths: List<String>,
    private val brandLocaleProvider: BrandLocaleProvider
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
        if (isSupportedDomain(domain) && !isExcludedPath(path) && headers["X-Locale"].isNullOrEmpty()) {
            // header replaces any existing value instead of appending, so only one X-Locale value
            // is sent.
            requestBuilder.header("X-Locale", brandLocaleProvider.getXLocaleHeader())
        }

        return requestBuilder
    }
}
