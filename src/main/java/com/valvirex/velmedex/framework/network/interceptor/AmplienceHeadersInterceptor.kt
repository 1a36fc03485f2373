/*
 * Runs every Amplience setter against a shared request builder and a shared URL builder, so each
 * setter can add headers, query parameters or both, then sends the combined result. Setters run in
 * list order and each sees the changes made by earlier setters; with an empty list the request
 * goes out unchanged.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.valvirex.velmedex.framework.network.headers.AmplienceHeaderSetter
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

/**
 * [AmplienceHeadersInterceptor] is an [Interceptor] responsible for adding custom headers or parameters to an [okhttp3.HttpUrl]
 * in regards to a [Request] object depending on the setters [headerSetters] added (i.e. if headers or Query Params).
 */
class AmplienceHeadersInterceptor(
    private val headerSetters: List<AmplienceHeaderSetter>
) : Interceptor {

    /**
     * This function applies the defined header setter if it applies for the current request to be sent.
     * It's invoked from inside the OK Http [Interceptor] chain headerSetters that receive the [Chain].
     * The request can be just proceeded to be called via the given Interceptor.
     *
     * @param chain the given [Chain] that contains the [Request].
     *
     * @return a processed [Response].
     */

    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        // Requests and URLs are immutable, so both are rebuilt through builders
        val httpUrlBuilder = request.url.newBuilder()
        val requestBuilder = request.newBuilder()
        // The URL builder is applied only after the loop so that parameters from every setter
        // reach the final URL; setting it earlier would drop parameters added later.
        headerSetters.forEach { headerSetter ->
            // Add the desired headers
            headerSetter.addHeaderOrParamIfApplies(requestBuilder, httpUrlBuilder)
        }
        // Now that we have the url with the params, set it
        requestBuilder.url(httpUrlBuilder.build())
        // Proceed with the request and return result
        return chain.proceed(requestBuilder.build())
    }

}
