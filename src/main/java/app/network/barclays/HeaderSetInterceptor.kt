/*
 * Builds one copy of the outgoing request and lets every header setter write into that same
 * builder, in list order. Each setter gets the request's cache key and URL. The request proceeds
 * once, with all headers applied.
 */
package app.network.barclays

import app.headers.HeaderSetter
import app.network2.cacheKey
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that lets each header setter add headers to the outgoing request.
 */
class HeaderSetInterceptor(
    private val barclaysHeaderSetters: List<HeaderSetter>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        val newRequestBuilder = initialRequest.newBuilder()

        // The key comes from the unmodified request, so headers added below cannot change it.
        val proxyCacheKey = initialRequest.cacheKey()

        for (headerSetter in barclaysHeaderSetters) {
            headerSetter.setHeaders(
                proxyCacheKey = proxyCacheKey,
                url = initialRequest.url.toUrl(),
                requestBuilder = newRequestBuilder
            )
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
