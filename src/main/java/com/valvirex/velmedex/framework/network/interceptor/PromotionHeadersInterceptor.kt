/*
 * Runs every request through each PromotionHeaderSetter in list order, all writing into one
 * builder, before the rebuilt request proceeds.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.valvirex.velmedex.framework.network.headers.PromotionHeaderSetter
import okhttp3.Interceptor
import okhttp3.Response

class PromotionHeadersInterceptor(
    private val headerSetters: List<PromotionHeaderSetter>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()
        // With an empty list the request is still rebuilt and sent unchanged.
        headerSetters.forEach { it.addHeaderIfApplies(newRequestBuilder) }
        return chain.proceed(newRequestBuilder.build())
    }
}
