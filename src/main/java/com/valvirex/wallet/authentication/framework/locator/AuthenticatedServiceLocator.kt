/*
 * Hands out Retrofit service proxies for signed-in calls (authorize, flow, access token, revoke
 * token), all built from one Retrofit client that has to be supplied first.
 */
package com.valvirex.wallet.authentication.framework.locator

import com.valvirex.wallet.authentication.framework.authorize.AuthorizeService
import com.valvirex.wallet.authentication.framework.flow.FlowService
import com.valvirex.wallet.authentication.framework.signin.logout.RevokeTokenService
import com.valvirex.wallet.authentication.framework.token.AuthenticatedAccessTokenService
import retrofit2.Retrofit

class AuthenticatedServiceLocator {
    /**
     * Must be assigned through setNetworkClient before any provide call, because reading an unset
     * lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var networkClient: Retrofit

    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }

    /**
     * Each provide call runs Retrofit.create, so it returns a new proxy rather than a cached one.
     */
    internal fun provideAuthorizeService(): AuthorizeService =
        networkClient.create(AuthorizeService::class.java)

    internal fun provideFlowService(): FlowService =
        networkClient.create(FlowService::class.java)

    fun provideTokenService(): AuthenticatedAccessTokenService =
        networkClient.create(AuthenticatedAccessTokenService::class.java)

    fun provideRevokeTokenService(): RevokeTokenService =
        networkClient.create(RevokeTokenService::class.java)
}
