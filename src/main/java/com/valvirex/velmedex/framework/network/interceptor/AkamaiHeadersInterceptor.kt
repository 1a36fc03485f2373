/*
 * Lets a single Akamai header setter decide, per request, whether to add its header, then always
 * forwards the request down the OkHttp chain. The setter receives the base URL, the encoded path
 * and a builder copied from the original request. Any change it makes lands in the forwarded copy.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.valvirex.velmedex.framework.network.headers.akamai.AkamaiHeaderSetter
import com.valvirex.velmedex.framework.utils.getBaseUrl
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

/**
 * [AkamaiHeadersInterceptor] is an [Interceptor] responsible for adding headers to a provided OKHttp [Request]
 * regarding network traffic that will be applied from Akamai HeaderSetter [akamaiHeaderSetter].
 */
class AkamaiHeadersInterceptor(
    private val akamaiHeaderSetter: AkamaiHeaderSetter
) : Interceptor {

    /**
     * This function applies the defined header setter if it applies to the current request to be sent.
     * It's called from inside the OkHttp [Interceptor] chain headerSetters that receive the [Chain].
     * The request can just be proceeded to be called via the given Interceptor.
     *
     * @param chain the given [Chain] that contains the given [Request]
     *
     * @return a processed [Response]
     */
    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        // Just to wait to apply the header once we know what kind of request is
        val requestBuilder = request.newBuilder()
        // verifies if header corresponds to be added
        akamaiHeaderSetter.addHeaderIfApplies(request.getBaseUrl(), request.url.encodedPath, requestBuilder)

        // The rebuilt request is sent even when the setter added nothing, and in that case it
        // matches the original.
        return chain.proceed(requestBuilder.build())
    }
}
