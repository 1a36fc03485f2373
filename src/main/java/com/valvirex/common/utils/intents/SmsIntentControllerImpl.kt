/*
 * Opens an SMS composer addressed to a phone number through an smsto URI, with an optional body
 * filled in. It uses a context attached earlier and held weakly, and calling launchSmsIntent
 * before attachContextToSmsController throws.
 */
package com.valvirex.common.utils.intents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import java.lang.ref.WeakReference

/**
 * Implementation to launch an sms intent
 *
 */
class SmsIntentControllerImpl : SmsIntentController {
    private lateinit var contextRef: WeakReference<Context>

    /**
     * Attach the context to this class
     */
    override fun attachContextToSmsController(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * Launch an intent to send a message to a specific phone number.
     * Call the [attachContextToSmsController] method to attach a valid context.
     * @param phoneNumber the number you want to send the message to
     */
    override fun launchSmsIntent(phoneNumber: String, message: String?) {
        // If the weakly held context has been collected, no intent is built or started.
        contextRef.get()?.let { context ->
            val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The number is placed in the URI as given, with no encoding.
                data = Uri.parse("smsto:$phoneNumber")
                // A null message adds no extra, so the composer opens empty; an empty string still
                // adds the sms_body extra.
                message?.let {
                    putExtra("sms_body", it)
                }
            }
            try {
                context.startActivity(smsIntent)
            } catch (e: ActivityNotFoundException) {
                return
            }
        }
    }
}
