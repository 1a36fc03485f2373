/*
 * Wraps one broadcast receiver and a fixed intent filter so that subclasses handle broadcasts by
 * overriding onEventReceived. registerIntentListener and unregisterIntentListener attach and
 * detach that receiver on the given context. A shared isRegistered flag guards both calls, so a
 * repeated register or unregister only logs at debug level. Subclasses can read or overwrite the
 * flag through the protected accessors.
 */
package com.garnora.granifysdk.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger

open class BaseIntentHandler(
    private val context: Context,
    private val intentFilter: IntentFilter
) {

    /**
     * This flag is the only guard against registering twice, because the receiver itself keeps no
     * registration state.
     */
    private var isRegistered: Boolean = false

    /**
     * One receiver instance is reused for every registration, so unregisterReceiver removes the
     * exact object that was registered.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onEventReceived(intent)
        }

    }

    protected fun isRegistered(): Boolean {
        return isRegistered
    }

    /**
     * The default does nothing, and the intent passed in may be null.
     */
    open fun onEventReceived(intent: Intent?) {}
    fun registerIntentListener() {
        if (!isRegistered) {
            Logger.write(
                "${javaClass.simpleName} intent listener registered",
                level = Level.DEBUG
            )
            // On API 33 and above an export flag is required; RECEIVER_NOT_EXPORTED stops other
            // apps from sending to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, intentFilter)
            }
            isRegistered = true
        } else {
            Logger.write(
                "${javaClass.simpleName} intent listener already registered",
                level = Level.DEBUG
            )
        }
    }

    protected fun setRegistered(isRegistered: Boolean) {
        this.isRegistered = isRegistered
    }

    fun unregisterIntentListener() {
        if (!isRegistered) {
            Logger.write(
                "${javaClass.simpleName} intent listener attempted unregister without being registered",
                level = Level.DEBUG
            )
        } else {
            Logger.write(
                "${javaClass.simpleName} intent listener unregistered",
                level = Level.DEBUG
            )
            // The finally block clears the flag whether or not unregisterReceiver throws, so a
            // later register call is not skipped.
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalStateException) {
                Logger.write(
                    "${javaClass.simpleName} isRegistered state mismatch caught in unregister",
                    level = Level.WARN
                )
            } finally {
                isRegistered = false
            }
        }
    }
}
