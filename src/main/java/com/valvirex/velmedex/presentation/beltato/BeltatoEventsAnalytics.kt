/*
 * Contract for reporting that a message was shown on a named screen.
 */
package com.valvirex.velmedex.presentation.beltato

interface BeltatoEventsAnalytics {
    fun beltatoMessageShown(screenName: String)
}
