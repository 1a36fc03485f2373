/*
 * Passes brand-maker, auth-token and session-ID values straight through to
 * ClientSessionRepository; only the brand maker can be read back.
 */
package app.session

class ClientSessionManager(
    private val clientSessionRepository: ClientSessionRepository
) {

    fun getBrandMaker(): String = clientSessionRepository.getBrandMaker()

    fun setBrandMaker(brandMaker: String) = clientSessionRepository.setBrandMaker(brandMaker)

    fun setAuthToken(authToken: String) = clientSessionRepository.setAuthToken(authToken)

    fun setSessionId(sessionId: String) = clientSessionRepository.setSessionId(sessionId)

}
