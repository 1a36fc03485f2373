/*
 * Builds the session-related Retrofit proxies for session generation, post-login and logout.
 */
package com.valvirex.wallet.authentication.framework.locator

import com.valvirex.wallet.authentication.data.session.SessionService
import com.valvirex.wallet.authentication.framework.signin.logout.LogoutService
import com.valvirex.wallet.authentication.framework.signin.postlogin.PostLoginService
import retrofit2.Retrofit

class SessionServiceLocator {
    /**
     * Set through setNetworkClient before any provide call, or the lateinit read throws; replacing
     * it affects only proxies created afterwards, since each proxy is bound to the client that
     * created it.
     */
    private lateinit var networkClient: Retrofit

    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }

    fun provideGenerateSessionService(): SessionService =
        networkClient.create(SessionService::class.java)

    fun providePostLoginService(): PostLoginService =
        networkClient.create(PostLoginService::class.java)

    fun provideLogoutService(): LogoutService =
        networkClient.create(LogoutService::class.java)
}
