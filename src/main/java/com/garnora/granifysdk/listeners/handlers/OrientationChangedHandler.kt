/*
 * Listens for configuration-changed broadcasts only while the observed lifecycle owner is started.
 * It calls the callback when the orientation read from the context's resources differs from the
 * stored value. Each broadcast goes through onUpdate, which stores the new value before notifying.
 */
package com.garnora.granifysdk.listeners.handlers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garnora.granifysdk.helpers.BaseIntentHandler
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger

internal class OrientationChangedHandler(
    private val context: Context,
    private val orientationChangeCallback: () -> Unit
) : BaseIntentHandler(context, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)), DefaultLifecycleObserver {
    /**
     * Holds the last known orientation, first read at construction.
     */
    internal var orientation = context.resources.configuration.orientation

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        registerIntentListener()
        Logger.write("<init> started", Level.DEBUG)
        // Refreshing here absorbs a rotation that happened while stopped, so the next broadcast
        // does not report it.
        orientation = context.resources.configuration.orientation
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        unregisterIntentListener()
        Logger.write("<init> stopped", Level.DEBUG)
    }

    private fun onOrientationChanged(newOrientation: Int) {
        Logger.write("<init>: Orientation changed to $newOrientation", Level.DEBUG)
        orientationChangeCallback()
    }

    override fun onEventReceived(intent: Intent?) {
        // The intent itself is not read. The current configuration always comes from the context.
        val config = context.resources.configuration
        onUpdate(config)
    }

    private fun onUpdate(config: Configuration) {
        val newOrientation: Int = config.orientation
        // Other configuration changes leave the value equal, so a locale change that stays in
        // portrait triggers no callback.
        if (orientation != newOrientation) {
            orientation = newOrientation
            onOrientationChanged(newOrientation)
        }
    }
}
