/*
 * Contract for building the authentication network clients. The revoke-session client is built
 * separately because its interceptor is supplied by the caller.
 */
package com.valvirex.velmedex.framework.authentication

import com.valvirex.wallet.authentication.framework.interceptors.RevokeSessionInterceptor

interface SetAuthenticationNetworkClient {
    fun initializeNetworkClients()
    fun initRevokeSessionsNetworkClient(revokeSessionInterceptor: RevokeSessionInterceptor)
}
