/*
 * Rewrites the host of every outgoing request to one chosen at runtime, keeping scheme, port, path
 * and query.
 */
package com.valvirex.velmedex.framework.network.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {

    /**
     * Volatile so a host set on another thread is seen by the next intercepted request.
     */
    @Volatile
    private var host: String? = null

    fun setHost(host: String?) {
        this.host = host?.toHttpUrlOrNull()?.toUrl()?.toURI()?.host
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        host?.let {
            val newUrl = request.url.newBuilder()
                .host(it)
                .build()

            request = request.newBuilder()
                .url(newUrl)
                .build()
        }

        return chain.proceed(request)
    }
}
