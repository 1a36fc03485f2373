/*
 * Storage contract for client session values; only the brand maker is readable.
 */
package app.session

interface ClientSessionRepository {
    fun getBrandMaker(): String
    fun setBrandMaker(brandMaker: String)
    fun setAuthToken(authToken: String)
    fun setSessionId(sessionId: String)
}
