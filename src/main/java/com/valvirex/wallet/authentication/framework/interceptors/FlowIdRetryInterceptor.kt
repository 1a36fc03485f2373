/*
 * Passes every request through unchanged, except that a 404 reply on a path containing the flows
 * segment is thrown as FlowIdNotFoundException.
 */
package com.valvirex.wallet.authentication.framework.interceptors

import com.valvirex.wallet.authentication.framework.utils.FlowIdNotFoundException
import okhttp3.Interceptor
import okhttp3.Response

class FlowIdRetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // This is a substring match, so any longer path that includes the segment is checked too.
        if (request.url.toUrl().path.contains("pf-ws/authn/flows")) {
            if (response.code == NOT_FOUND_CODE) {
                response.close()
                throw FlowIdNotFoundException()
            }
        }

        return response
    }
}
