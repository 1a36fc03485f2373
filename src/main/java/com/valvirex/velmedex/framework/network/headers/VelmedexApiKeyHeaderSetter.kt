/*
 * Sets the ApiKey header for supported domains when the inherited included-path check passes. It
 * removes the header for other paths on those domains. Requests to other domains come back
 * untouched.
 */
package com.valvirex.velmedex.framework.network.headers

import com.valvirex.velmedex.framework.network.headers.verifier.VelmedexIncludedPathVerifier
import okhttp3.Request

class VelmedexApiKeyHeaderSetter(domains: List<String>, includedPaths: List<String>, private val apiKey: String) :
    VelmedexIncludedPathVerifier(
        domains,
        includedPaths
    ),
    VelmedexHeaderSetter {

    override fun addHeaderIfApplies(domain: String, path: String, requestBuilder: Request.Builder): Request.Builder {

        if (isSupportedDomain(domain)) {
            when (isSupportedPath(path)) {
                true -> {
                    requestBuilder.header("ApiKey", apiKey)
                }
                false -> {
                    // Removing the header clears any ApiKey set earlier, so the key reaches only
                    // the listed paths.
                    requestBuilder.removeHeader("ApiKey")
                }
            }
        }

        return requestBuilder
    }
}
