/*
 * Opens map directions in any app that can view a web maps URL, using a context supplied earlier
 * through attachContextToDirectionsController. The context is held weakly, so once it has been
 * garbage collected, both launch methods do nothing. Calling a launch method before any attach
 * throws, because the lateinit reference is still unset. Each launch builds an ACTION_VIEW intent
 * whose daddr parameter names the destination and starts it only when some activity resolves it.
 */
package com.valvirex.common.utils.intents

import android.content.Context
import android.content.Intent
import android.net.Uri

import java.lang.ref.WeakReference

/**
 * Implementation to launch a navigation intent
 *
 */
class DirectionsIntentControllerImpl : DirectionsIntentController {

    /**
     * Replaced on every attach call, and only the latest context is used. The weak reference keeps
     * the controller from holding that context alive.
     */
    private lateinit var context: WeakReference<Context>

    /**
     * Attach the context to this class
     */
    override fun attachContextToDirectionsController(context: Context) {
        this.context = WeakReference(context)
    }

    /**
     * Launch an intent to get directions to a specific latitude and longitude.
     * Call the [attachContextToDirectionsController] method to attach a valid context.
     * @param latitude the latitude of the location to get directions
     * @param longitude the longitude of the location to get directions
     */
    override fun launchDirectionsIntent(latitude: Double, longitude: Double) {
        // The destination joins the two Doubles with their default toString, so latitude 40.5 and
        // longitude -3.7 give daddr=40.5,-3.7.
        context.get()?.let { context ->
            val myLocation = "$latitude,$longitude"
            val getDirectionsIntent = Intent(Intent.ACTION_VIEW).apply {
                // Assigning flags replaces any flags already set, so read-URI permission is the
                // only one left.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                data = Uri.parse("https://maps.google.com/maps?daddr=$myLocation")
            }

            // Check an app can handle the intent before invoking
            if (getDirectionsIntent.resolveActivity(context.packageManager) != null) {
                // The resolve check comes first because startActivity throws
                // ActivityNotFoundException when no app handles the intent.
                context.startActivity(getDirectionsIntent)
            }
        }
    }

    override fun launchStoreDirection(address: String) {
        context.get()?.let { context ->
            val getDirectionsIntent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                data = Uri.parse("https://maps.google.com/maps?daddr=${Uri.encode(address)}")
            }

            // Check an app can handle the intent before invoking
            if (getDirectionsIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(getDirectionsIntent)
            }
        }
    }
}
