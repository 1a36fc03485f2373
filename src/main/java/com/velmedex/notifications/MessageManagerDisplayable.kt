/*
 * Contract for gating message display, plus the shared flag that implementations toggle.
 */
package com.velmedex.notifications

interface MessageManagerDisplayable {
    fun isAllowed(): Boolean
    fun pauseMessages()
    fun resumeMessages()
}

internal var shouldAllow = true
