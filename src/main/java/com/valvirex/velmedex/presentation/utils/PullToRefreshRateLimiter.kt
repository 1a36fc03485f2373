/*
 * Grants at most three refreshes within any rolling ten-second window, and the count is shared
 * across threads.
 */
package com.valvirex.velmedex.presentation.utils

private const val TIME_WINDOW_MILLIS = 10000L

private const val MAX_ATTEMPTS = 3

class PullToRefreshRateLimiter {
    private val timestamps = mutableListOf<Long>()

    @Synchronized
    fun canRefresh(): Boolean {
        val now = System.currentTimeMillis()
        timestamps.removeAll { it < now - TIME_WINDOW_MILLIS }
        // Only granted calls are recorded, so refusals never extend the lockout.
        return if (timestamps.size < MAX_ATTEMPTS) {
            timestamps.add(now)
            true
        } else false
    }
}
