/*
 * Tracks user inactivity by counting roughly one-second ticks since the last tap. A main-thread
 * Handler loop calls onTick each second, which raises the counter and switches to INACTIVE once
 * the threshold is reached. onTap is called directly or through a received ACTION_ON_TAP
 * broadcast, and it zeroes the counter and restores ACTIVE.
 */
package com.garnora.granifysdk.featureTracking

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.garnora.granifysdk.helpers.BaseIntentHandler

class ActivityTracker(private val inactivityThreshold: Int, context: Context):
    BaseIntentHandler(context, IntentFilter(ACTION_ON_TAP)) {

    var timeSinceLastActivity = 0
    var currentActivityState = ActivityState.ACTIVE

    /**
     * The first tick runs as soon as the looper handles the post, so with a threshold of 3 the
     * state turns INACTIVE after about two seconds without taps.
     */
    init {
        val handler = Handler(Looper.getMainLooper())

        // Ticks once per second on the main thread.
        handler.post(object : Runnable {
            override fun run() {
                onTick()

                handler.postDelayed(this, 1000L)
            }
        })
    }

    override fun onEventReceived(intent: Intent?) {
        // Broadcast taps count only while isRegistered() is true.
        if (intent?.action == ACTION_ON_TAP) if(isRegistered()) onTap()
    }

    fun onTap() {
        timeSinceLastActivity = 0

        currentActivityState = ActivityState.ACTIVE
    }

    fun onTick() {
        timeSinceLastActivity++

        if (timeSinceLastActivity >= inactivityThreshold) {
            currentActivityState = ActivityState.INACTIVE
        }
    }

    fun resetIntentListener() {
        unregisterIntentListener()
        registerIntentListener()
    }

    companion object {
        const val ACTION_ON_TAP = "com.garnora.granifysdk.activityTrackerTap"
    }
}
