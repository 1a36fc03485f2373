/*
 * Builds sign-in request headers from the session id, which is read from the wrapper on each call,
 * and from the brand market and locale fixed at construction.
 */
package com.valvirex.velmedex.domain.session.profile.signin.headers

import com.valvirex.velmedex.domain.home.profile.account.SessionServiceManagerWrapper

class SignInHeadersUseCaseImpl(
    private val brandMarket: String,
    private val locale: String,
    private val sessionServiceManagerWrapper: SessionServiceManagerWrapper
) :
    HeadersUseCase {

    /**
     * Returns a new mutable map on each call, narrowing the interface's Map return type.
     */
    override suspend fun getHeaders(): MutableMap<String, String> {
        return mutableMapOf<String, String>(
            "sessionId" to sessionServiceManagerWrapper.getSessionId().toString(),
            "X-BrandMarket" to brandMarket,
            "X-Locale" to locale
        )
    }
}
