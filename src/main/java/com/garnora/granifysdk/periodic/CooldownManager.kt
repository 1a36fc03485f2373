/*
 * Suppresses an action while a timer posted on the main looper is pending; each setCooldownTimer
 * call waits the next interval in the list, in seconds, and stays on the last one after that.
 */
package com.garnora.granifysdk.periodic

import android.os.Handler
import android.os.Looper
import java.util.ArrayList

class CooldownManager(private val cooldownIntervals: ArrayList<Int>) {
    private var cooldownHandler: Handler = Handler(Looper.getMainLooper())
    internal var currentCooldownIndex: Int = 0
    internal var cooldownTimer: (() -> Unit)? = null

    fun performActionWithCooldown(action: () -> Unit) {
        // With an empty interval list, the action always runs.
        if(cooldownIntervals.isNotEmpty()) if(cooldownTimer != null) return

        action()
    }

    fun setCooldownTimer() {
        if(cooldownTimer != null) return

        cooldownTimer = {
            cooldownTimer = null
        }

        if(cooldownIntervals.isNotEmpty()) {
            cooldownTimer?.let { cooldownTimer ->
                cooldownHandler.postDelayed({
                    cooldownTimer()
                }, cooldownIntervals[currentCooldownIndex] * 1000L)

                // For intervals [5, 10], cooldowns last 5 s, then 10 s on every later call.
                if (currentCooldownIndex < cooldownIntervals.size - 1) {
                    currentCooldownIndex++
                }
            }
        }
    }
}
