/*
 * Accepts at most three refreshes in any sliding ten-second window, recording only accepted
 * attempts.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

private const val TIME_WINDOW_MILLIS = 10_000L
private const val MAX_ATTEMPTS = 3

/**
 * PullToRefresh rate limiter.
 * Limits the number of pull to refresh invocations in a given time frame.
 */
class PullToRefreshRateLimiter {
    private val timestamps = mutableListOf<Long>()

    @Synchronized
    fun canRefresh(): Boolean {
        val now = System.currentTimeMillis()
        // For example, with refreshes accepted at 0s, 1s and 2s, one at 5s is refused; at 10.5s
        // the 0s entry expires and the request passes.
        timestamps.removeAll { it < now - TIME_WINDOW_MILLIS }
        return if (timestamps.size < MAX_ATTEMPTS) {
            timestamps.add(now)
            true
        } else {
            false
        }
    }
}
