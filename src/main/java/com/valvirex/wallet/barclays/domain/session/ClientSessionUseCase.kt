/*
 * Thin front for ClientSessionRepository; of its values, only brandMarker can be read back through
 * this class.
 */
package com.valvirex.wallet.barclays.domain.session

class ClientSessionUseCase(
    private val clientSessionRepository: ClientSessionRepository
) {

    fun setClientSessionId(sessionId: String) {
        clientSessionRepository.clientSessionId = sessionId
    }

    /**
     * Reads and writes pass straight through to the repository.
     */
    var brandMarker: String
        get() {
            return clientSessionRepository.brandMarker
        }
        set(brandMaker) {
            clientSessionRepository.brandMarker = brandMaker
        }

    fun setClientAuthToken(authToken: String) {
        clientSessionRepository.clientAuthToken = authToken
    }
}
