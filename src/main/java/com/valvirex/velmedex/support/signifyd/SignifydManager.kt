/*
 * Contract for running device profiling and reading the last stored session ID.
 */
package com.valvirex.velmedex.support.signifyd

interface SignifydManager {
    /**
     * Method used for executes a profiling
     */
    fun profile()

    fun getLastSessionId(): String
}
