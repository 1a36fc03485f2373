/*
 * Adds the FullStory URL header and the session id header when their sources return values, then
 * lets each Velmedex header setter add its own headers based on the request's base URL and encoded
 * path. The fixed headers go on first, so the setters work on a builder that already holds them.
 * Every request is forwarded, whether or not any headers were added.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.valvirex.velmedex.framework.network.FullStoryHeaderStatus
import com.valvirex.velmedex.framework.network.headers.VelmedexHeaderSetter
import com.valvirex.velmedex.framework.utils.getBaseUrl
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * VelmedexHeadersInterceptor is an implementation of [Interceptor] that will
 * add the FullStory and session id headers when available, plus any header
 * from [velmedexHeaderSetters] that applies to the request.
 */
class VelmedexHeadersInterceptor(
    private val fullStoryHeaderStatus: FullStoryHeaderStatus,
    private val sessionServiceManager: SessionServiceManager,
    private val velmedexHeaderSetters: List<VelmedexHeaderSetter>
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
    override fun intercept(chain: Interceptor.Chain): Response {
        // Capture the connection's request
        val request = chain.request()
        // Computed once and reused for every setter instead of on each iteration.
        val baseUrl = request.getBaseUrl()
        // Add the known headers
        val requestBuilder =
            request.newBuilder()
                .addHeader()

        velmedexHeaderSetters.forEach { headerSetter ->
            headerSetter.addHeaderIfApplies(baseUrl, request.url.encodedPath, requestBuilder)
        }

        // Proceed with the request and return result
        return chain.proceed(requestBuilder.build())
    }

    /**
     * This no-argument extension is separate from OkHttp's two-argument addHeader. It uses header,
     * which replaces any earlier value under the same name, and it skips a header whose source
     * returns null.
     */
    private fun Request.Builder.addHeader() = apply {
        fullStoryHeaderStatus.getFullStoryHeaderValue()?.let {
            header(FULL_STORY_URL_HEADER_KEY, it)
        }
        sessionServiceManager.getSessionId()?.let {
            header(SESSION_ID_KEY, it)
        }
    }

    private companion object {
        private const val FULL_STORY_URL_HEADER_KEY = "X-FullStory-URL"
        private const val SESSION_ID_KEY = "sessionId"
    }
}
