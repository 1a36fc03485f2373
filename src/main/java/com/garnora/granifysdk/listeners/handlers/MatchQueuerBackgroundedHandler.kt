/*
 * Logs a debug line and stops the match queuer. Its foregrounded counterpart calls resume on a
 * queuer.
 */
package com.garnora.granifysdk.listeners.handlers

import com.garnora.granifysdk.listeners.LifecycleChangeHandler
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.periodic.MatchQueuer

internal class MatchQueuerBackgroundedHandler(private val matchQueuer: MatchQueuer) :
    LifecycleChangeHandler {
    override fun process() {
        Logger.write({ "Processing lifecycle event: MatchQueuerBackgroundedHandler" }, Level.DEBUG)
        matchQueuer.stop()
    }
}
