/*
 * Registers a broadcast receiver with the activity in onCreate and unregisters it in onDestroy.
 * Each received intent is mapped by oneTrustManager to a status, then passed to oneTrustListener
 * as a visibility flag.
 */
package com.valvirex.velmedex.support.onetrust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class OneTrustLifeCycleObserver(
    activity: AppCompatActivity,
    val oneTrustManager: OneTrustManager,
    val oneTrustListener: OneTrustListener
) : DefaultLifecycleObserver {

    /**
     * Held weakly so the activity can be collected; if it is gone, register and unregister are
     * skipped.
     */
    private val activityRef = WeakReference(activity)
    private var receiver: BroadcastReceiver? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val handler = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.let {
                    val otEvent = oneTrustManager.getCategoryStatusFromBroadCast(it)
                    // Only a status of exactly 1 counts as visible; any other value gives false.
                    val isVisible = otEvent == 1
                    oneTrustListener.onReceiveIntent(isVisible, context)
                }
            }
        }
        receiver = handler
        // From API 33 the export flag is required; RECEIVER_NOT_EXPORTED accepts only this app's
        // broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activityRef.get()?.registerReceiver(handler, IntentFilter("C0004"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            activityRef.get()?.registerReceiver(handler, IntentFilter("C0004"))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activityRef.get()?.unregisterReceiver(receiver)
        receiver = null
    }

}
