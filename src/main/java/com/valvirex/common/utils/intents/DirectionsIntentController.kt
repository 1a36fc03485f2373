/*
 * Declares the contract for opening map directions by coordinates or by address, once a context
 * has been attached.
 */
package com.valvirex.common.utils.intents

import android.content.Context

interface DirectionsIntentController {
    fun attachContextToDirectionsController(context: Context)
    fun launchDirectionsIntent(latitude: Double, longitude: Double)
    fun launchStoreDirection(address: String)
}

private const val NAVIGATION_KEY = "https://maps.google.com/maps?daddr="
