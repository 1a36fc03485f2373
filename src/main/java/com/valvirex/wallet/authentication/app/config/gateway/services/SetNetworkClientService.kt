/*
 * Accepts four separate Retrofit clients (unauthenticated, authenticated, session and
 * revoke-sessions), so each group of calls can use its own client.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import retrofit2.Retrofit

interface SetNetworkClientService {
    fun setUnauthenticatedNetworkClient(networkClient: Retrofit)
    fun setAuthenticatedNetworkClient(networkClient: Retrofit)
    fun setSessionNetworkClient(networkClient: Retrofit)
    fun setRevokeSessionsNetworkClient(networkClient: Retrofit)
}
