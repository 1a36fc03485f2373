/*
 * Holds one service locator per kind of API call (session, revoke sessions, authenticated,
 * unauthenticated) and sets the Retrofit client each of them uses. Callers write through the
 * setter interface and read through the getter interface on the same object. A client set here is
 * therefore seen by anyone who later asks for the matching locator.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import com.valvirex.wallet.authentication.app.config.gateway.services.SetNetworkClientService
import com.valvirex.wallet.authentication.framework.locator.AuthenticatedServiceLocator
import com.valvirex.wallet.authentication.framework.locator.GetServiceLocatorService
import com.valvirex.wallet.authentication.framework.locator.RevokeSessionsServiceLocator
import com.valvirex.wallet.authentication.framework.locator.SessionServiceLocator
import com.valvirex.wallet.authentication.framework.locator.UnauthenticatedServiceLocator
import retrofit2.Retrofit

internal class NetworkClientServiceLocatorServiceImpl :
    SetNetworkClientService,
    GetServiceLocatorService {

    /**
     * Each locator is created once with this instance and never replaced. Only its networkClient
     * changes, so a locator reference handed out earlier still sees later client changes.
     */
    override val sessionServiceLocator: SessionServiceLocator = SessionServiceLocator()
    override val authenticatedServiceLocator: AuthenticatedServiceLocator =
        AuthenticatedServiceLocator()
    override val unauthenticatedServiceLocator: UnauthenticatedServiceLocator =
        UnauthenticatedServiceLocator()
    override val revokeSessionsServiceLocator: RevokeSessionsServiceLocator =
        RevokeSessionsServiceLocator()

    /**
     * Each setter overwrites the previous client for its locator, and the last call wins.
     */
    override fun setSessionNetworkClient(networkClient: Retrofit) {
        sessionServiceLocator.setNetworkClient(networkClient)
    }

    override fun setRevokeSessionsNetworkClient(networkClient: Retrofit) {
        revokeSessionsServiceLocator.setNetworkClient(networkClient)
    }

    override fun setAuthenticatedNetworkClient(networkClient: Retrofit) {
        authenticatedServiceLocator.setNetworkClient(networkClient)
    }

    override fun setUnauthenticatedNetworkClient(networkClient: Retrofit) {
        unauthenticatedServiceLocator.setNetworkClient(networkClient)
    }
}
