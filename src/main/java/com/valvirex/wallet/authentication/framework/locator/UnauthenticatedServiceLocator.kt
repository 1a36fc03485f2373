/*
 * Builds the Retrofit proxies used before sign-in: the authorization code service and the
 * unauthenticated access token service.
 */
package com.valvirex.wallet.authentication.framework.locator

import com.valvirex.wallet.authentication.data.session.access.UnauthenticatedAccessTokenService
import com.valvirex.wallet.authentication.framework.session.signin.anonymous.AuthorizationCodeService
import retrofit2.Retrofit

class UnauthenticatedServiceLocator {
    private lateinit var networkClient: Retrofit

    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }

    /**
     * Requires setNetworkClient to have run; each call invokes Retrofit.create and returns a new
     * proxy bound to the current client.
     */
    fun provideAuthorizationCodeService(): AuthorizationCodeService =
        networkClient.create(AuthorizationCodeService::class.java)

    fun provideUnauthenticatedAccessTokenService(): UnauthenticatedAccessTokenService =
        networkClient.create(UnauthenticatedAccessTokenService::class.java)
}
