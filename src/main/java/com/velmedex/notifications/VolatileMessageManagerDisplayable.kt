/*
 * Every instance reads and writes the same file-level shouldAllow flag, so pausing through one
 * instance pauses all of them.
 */
package com.velmedex.notifications

class VolatileMessageManagerDisplayable : MessageManagerDisplayable {
    override fun isAllowed(): Boolean {
        return shouldAllow
    }

    override fun pauseMessages() {
        shouldAllow = false
    }

    override fun resumeMessages() {
        shouldAllow = true
    }

}
