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

    override var clientSessionId: String
        get() = clientSessionPreferences.clientSessionId
        set(sessionId) {
            clientSessionPreferences.clientSessionId = sessionId
        }

    override var brandMarker: String
        get() = clientSessionPreferences.brandMarker
        set(brandMaker) {
            clientSessionPreferences.brandMarker = brandMaker
        }

    override var clientAuthToken: String
        get() = clientSessionPreferences.clientAuthToken
        set(authToken) {
            clientSessionPreferences.clientAuthToken = authToken
        }
}
