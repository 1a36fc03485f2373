/*
 * Base for handlers that run their work only after a minimum period since the last update reported
 * by the subclass. process compares lastUpdated with the delay and calls processThrottled only
 * once that period has passed.
 */
package com.garnora.granifysdk.listeners.handlers

import com.garnora.granifysdk.listeners.LifecycleChangeHandler
import java.util.Date

internal abstract class ThrottledForegroundedHandler(private val processingDelayMilliseconds: Long) :
    LifecycleChangeHandler {
    override fun process() {
        runThrottled {
            processThrottled()
        }
    }

    protected abstract fun lastUpdated(): Date?
    protected abstract fun processThrottled()

    private fun runThrottled(handler: () -> Unit) {
        // skip while the last update is within the processing delay
        val now = Date()
        if (!minimumPeriodElapsed(now)) return

        handler()
    }

    private fun minimumPeriodElapsed(now: Date): Boolean {
        val lastUpdatedAt = lastUpdated()?.time

        // The comparison is strict: with lastUpdated at 10000 ms and a 5000 ms delay, now 15000
        // skips and 15001 runs. A null lastUpdated always runs.
        return lastUpdatedAt == null ||
                now.time >
                    (lastUpdatedAt + processingDelayMilliseconds)
    }
}
