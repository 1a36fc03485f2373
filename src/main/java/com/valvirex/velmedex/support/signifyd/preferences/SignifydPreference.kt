/*
 * Storage contract for the most recent profiling session ID, written after each profiling and read
 * back later.
 */
package com.valvirex.velmedex.support.signifyd.preferences

interface SignifydPreference {
    /**
     * Method used for save session
     *
     * @param sessionId Session used to execute a new profiling
     */
    fun saveSessionId(sessionId: String)

    /**
     * Method to retrieve latest session
     */
    fun getSessionId(): String
}
