/*
 * Adapts the token service manager to the data-layer token source interface. Every getter reads
 * the matching property from the injected manager on each call and caches nothing here, so results
 * track the manager's current state and may be null.
 */
package com.valvirex.velmedex.framework.shared.session.access

import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenDataSource
import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager

class LocalAccessTokenDataSourceImpl(
    private val localAccessTokenServiceManager: LocalAccessTokenServiceManager
) : LocalAccessTokenDataSource {

    override fun getAccessToken(): String? {
        return localAccessTokenServiceManager.getLocalAccessToken()
    }

    override fun getRefreshToken(): String? {
        return localAccessTokenServiceManager.getRefreshToken()
    }

    override fun getTokenType(): String? {
        return localAccessTokenServiceManager.getTokenType()
    }

    override fun getCodeVerifier(): String? {
        return localAccessTokenServiceManager.getCodeVerifier()
    }

    override fun getAuthorizationHeader(): String? {
        return localAccessTokenServiceManager.getAuthorizationHeader()
    }

    /**
     * Clearing is delegated to the manager, so afterwards the getters return whatever the manager
     * then reports.
     */
    override fun removeTokens() {
        localAccessTokenServiceManager.removeTokens()
    }
}
