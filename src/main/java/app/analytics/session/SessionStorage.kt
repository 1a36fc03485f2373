/*
 * Defines reading and writing of the session id and the unknown shopper id.
 */
package app.analytics.session

interface SessionStorage {
    fun getSessionId(): String?

    fun setSessionId(id: String)

    fun getUnknownShopperId(): String?

    fun setUnknownShopperId(unknownShopperId: String)
}
