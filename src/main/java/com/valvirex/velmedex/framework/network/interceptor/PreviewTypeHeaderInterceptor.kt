/*
 * Lets VelmedexHeaderSetter add headers to each request, chosen from the request's base URL and
 * encoded path, before the rebuilt request is sent on.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.valvirex.velmedex.framework.network.headers.VelmedexHeaderSetter
import com.valvirex.velmedex.framework.utils.getBaseUrl
import okhttp3.Interceptor
import okhttp3.Response

class PreviewTypeHeaderInterceptor(
    private val velmedexHeaderSetters: VelmedexHeaderSetter
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        val baseUrl = request.getBaseUrl()
        // The setter works on the builder in place; the request is rebuilt whether or not a header
        // was added.
        velmedexHeaderSetters.addHeaderIfApplies(baseUrl, request.url.encodedPath, newRequestBuilder)
        return chain.proceed(newRequestBuilder.build())
    }
}
