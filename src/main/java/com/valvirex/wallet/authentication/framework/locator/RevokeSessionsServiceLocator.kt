/*
 * Builds the RevokeSessionsService proxy from a Retrofit client; setNetworkClient must run before
 * provideRevokeSessionsService, since the lateinit field throws on an unset read.
 */
package com.valvirex.wallet.authentication.framework.locator

import com.valvirex.wallet.authentication.framework.signin.logout.RevokeSessionsService
import retrofit2.Retrofit

class RevokeSessionsServiceLocator {
    private lateinit var networkClient: Retrofit

    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }

    fun provideRevokeSessionsService(): RevokeSessionsService =
        networkClient.create(RevokeSessionsService::class.java)
}
