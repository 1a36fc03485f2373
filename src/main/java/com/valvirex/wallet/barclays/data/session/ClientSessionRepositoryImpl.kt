/*
 * Exposes the client session ID, brand marker and client auth token as getter and setter pairs.
 * Each one reads or writes the matching property of one ClientSessionPreferences. Nothing is
 * cached here, so a get always reflects the latest write made through that preferences object.
 */
package com.valvirex.wallet.barclays.data.session

import com.valvirex.wallet.barclays.domain.session.ClientSessionRepository

internal class ClientSessionRepositoryImpl(
    private val clientSessionPreferences: ClientSessionPreferences
) : ClientSessionRepository {

    override fun getClientSessionId(): String = clientSessionPreferences.clientSessionId

    override fun setClientSessionId(sessionId: String) {
        clientSessionPreferences.clientSessionId = sessionId
    }

    override fun getBrandMarker(): String = clientSessionPreferences.brandMarker

    override fun setBrandMarker(brandMaker: String) {
        clientSessionPreferences.brandMarker = brandMaker
    }

    override fun getClientAuthToken(): String = clientSessionPreferences.clientAuthToken

    override fun setClientAuthToken(authToken: String) {
        clientSessionPreferences.clientAuthToken = authToken
    }
}
