package session

/**
 * The identifiers of the current shopping session.
 */
interface SessionServiceManager {

    fun getAuthToken(): String?

    fun getSessionId(): String?
}
