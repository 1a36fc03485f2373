/*
 * Asks the current foreground activity to run its kill-switch check each time the app returns to
 * the foreground, at most once per TTL window. Callers must assign foreGroundActivity before
 * ON_START fires.
 */
package com.valvirex.common.utils.observers

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

private const val HOUR = 3600 * 1000 // 1 hour
private const val MINUTE = 60 * 1000 // 1 minute
private const val TTL = 24 * HOUR // 24 hours

class AppLifecycleListener : LifecycleObserver {

    var foreGroundActivity: Activity? = null
    /**
     * Starts at zero, so the first foreground event always counts as timed out.
     */
    var lastKillSwitchTimedOut = 0L

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // app moved to foreground
        val activity = foreGroundActivity
        if (isTimedOut() && activity is KillSwitchObserver) {
            activity.onKillSwitchTimedOut()
            // The timestamp is recorded only after an observer was notified, so a non-observer
            // activity does not use up the window.
            lastKillSwitchTimedOut = System.currentTimeMillis()
        }
    }

    fun isTimedOut(): Boolean {
        // For example, a check made 23 hours ago gives false and one made 25 hours ago gives true.
        return (System.currentTimeMillis() - lastKillSwitchTimedOut) > TTL
    }
}
