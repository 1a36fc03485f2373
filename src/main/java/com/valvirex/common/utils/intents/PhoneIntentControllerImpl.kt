/*
 * Opens the dialer with a phone number filled in through a tel URI. It uses a context attached
 * earlier and held weakly, and calling launchPhoneIntent before attachContextToPhoneController
 * throws.
 */
package com.valvirex.common.utils.intents

import android.content.Context
import android.content.Intent
import android.net.Uri

import java.lang.ref.WeakReference

private const val TEL_KEY = "tel:"

/**
 * Implementation to launch a phone intent
 *
 */
class PhoneIntentControllerImpl : PhoneIntentController {
    private lateinit var contextRef: WeakReference<Context>

    /**
     * Attach the context to this class
     */
    override fun attachContextToPhoneController(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * Launch the dialer with a specific phone number; the user places the call.
     * Call the [attachContextToPhoneController] method to attach a valid context.
     * @param phoneNumber the number you want to call
     */
    override fun launchPhoneIntent(phoneNumber: String) {
        contextRef.get()?.let { context ->
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("$TEL_KEY$phoneNumber")))
        }
    }
}
