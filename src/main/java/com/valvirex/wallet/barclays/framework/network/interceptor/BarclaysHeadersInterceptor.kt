/*
 * An OkHttp interceptor that runs every header setter over one shared builder copied from the
 * outgoing request, then sends the rebuilt request. Setters run in list order, so a later setter
 * can overwrite or remove a header an earlier one set.
 */
package com.valvirex.wallet.barclays.framework.network.interceptor

import com.valvirex.wallet.barclays.framework.network.headers.setter.BarclaysHeaderSetter
import com.valvirex.wallet.barclays.framework.network.utils.getBaseUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class BarclaysHeadersInterceptor(
    private val barclaysHeaderSetters: List<BarclaysHeaderSetter>,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val baseUrl = request.getBaseUrl()
        // Every setter gets the base URL and encoded path of the incoming request, not of the
        // builder's current state.
        barclaysHeaderSetters.forEach { it.addHeaderIfApplies(baseUrl, request.url.encodedPath, requestBuilder) }
        val requestWithHeaders = requestBuilder.build()
        return chain.proceed(requestWithHeaders)
    }
}
