/*
 * Logs a debug line and then reports a tap to the activity tracker whenever process is called.
 */
package com.garnora.granifysdk.listeners.handlers

import com.garnora.granifysdk.featureTracking.ActivityTracker
import com.garnora.granifysdk.listeners.LifecycleChangeHandler
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger

internal class ActivityTrackerForegroundedHandler(private val activityTracker: ActivityTracker) :
    LifecycleChangeHandler {
    override fun process() {
        Logger.write({ "Processing lifecycle event: ActivityTrackerForegroundedHandler" }, Level.DEBUG)

        // Nothing filters repeated calls, so every process call produces one onTap.
        activityTracker.onTap()
    }
}
