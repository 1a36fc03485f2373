/*
 * Declares the callback that receives a newly updated session id.
 */
package app.analytics.session

interface SessionIdListener {
    fun onSessionIdUpdated(id: String)
}
