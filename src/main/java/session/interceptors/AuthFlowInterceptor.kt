/*
 * Turns a 404 response from any request whose path contains pf-ws/authn/flows into an
 * AuthException, and passes every other response through unchanged.
 */
package session.interceptors

import app.auth.AuthException
import okhttp3.Interceptor
import okhttp3.Response

class AuthFlowInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().let { request ->
            chain.proceed(request).also { response ->
                if (request.url.toUri().path.contains("pf-ws/authn/flows")) {
                    when (response.code) {
                        404 -> {
                            // The response is closed before throwing because the caller never
                            // receives it.
                            response.close()
                            throw AuthException()
                        }
                    }
                }
            }
        }
    }
}
