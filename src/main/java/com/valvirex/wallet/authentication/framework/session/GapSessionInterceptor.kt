/*
 * Passes each OkHttp request on through the chain unchanged and returns the response as is.
 */
package com.valvirex.wallet.authentication.framework.session

import okhttp3.Interceptor
import okhttp3.Response

internal class GapSessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
