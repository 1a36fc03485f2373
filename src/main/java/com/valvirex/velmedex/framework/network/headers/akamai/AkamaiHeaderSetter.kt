/*
 * Adds Akamai protection headers to requests for configured domains. Every matching request gets
 * the provider's user-agent header. Only included paths also get sensor data, and when the BMP
 * preference is on, the BMP user agent and BMP header as well. Requests to other domains pass
 * through unchanged.
 */
package com.valvirex.velmedex.framework.network.headers.akamai

import com.valvirex.velmedex.data.preferences.BMPHeaderPreference
import com.valvirex.velmedex.framework.network.headers.VelmedexHeaderSetter
import com.valvirex.velmedex.framework.network.headers.verifier.VelmedexIncludedPathVerifier
import okhttp3.Request

class AkamaiHeaderSetter(
    domains: List<String>,
    includedPaths: List<String>,
    private val akamaiHeadersProvider: AkamaiHeadersProvider,
    private val bmpHeaderPreference: BMPHeaderPreference
) : VelmedexIncludedPathVerifier(domains, includedPaths), VelmedexHeaderSetter {
    override fun addHeaderIfApplies(
        domain: String,
        path: String,
        requestBuilder: Request.Builder
    ): Request.Builder {
        if (isSupportedDomain(domain)) {
            // header() replaces any existing value for this name instead of adding a second one.
            val (userAgentName, userAgentValue) = akamaiHeadersProvider.userAgentHeader
            requestBuilder.header(
                userAgentName,
                userAgentValue
            )
            // Both pairs are read before the path check so their names are also available to the
            // removal branch.
            val (sensorDataName, sensorDataValue) = akamaiHeadersProvider.sensorDataHeader
            val (bmpHeaderName, bmpHeaderValue) = akamaiHeadersProvider.BMPHeader
            if (isSupportedPath(path)) {
                requestBuilder.header(
                    sensorDataName,
                    sensorDataValue
                )
                if (bmpHeaderPreference.isBMPHeaderEnabled()) {
                    val (bmpUserAgentName, bmpUserAgentValue) = akamaiHeadersProvider.BMPUserAgent
                    requestBuilder.header(
                        bmpUserAgentName,
                        bmpUserAgentValue
                    )
                    requestBuilder.header(
                        bmpHeaderName,
                        bmpHeaderValue
                    )
                }
            } else {
                // Removes sensor and BMP headers that may already be on the builder, so those
                // values reach only included paths.
                requestBuilder.removeHeader(sensorDataName)
                requestBuilder.removeHeader(bmpHeaderName)
            }
        }
        return requestBuilder
    }
}
