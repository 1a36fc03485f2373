/*
 * Opens a mail app through a chooser, with the recipient, subject and body filled in from a mailto
 * URI. It uses a context attached beforehand and held weakly, so nothing happens if that context
 * is gone or was never attached.
 */
package com.valvirex.common.utils.intents

import android.content.Context
import android.content.Intent
import android.net.Uri

import java.lang.ref.WeakReference

/**
 * Implementation to launch an email intent
 *
 */
class EmailIntentControllerImpl : EmailIntentController {

    /**
     * A lateinit property, so calling launchEmailIntent before attachContextToEmailController
     * throws.
     */
    private lateinit var contextRef: WeakReference<Context>

    /**
     * Attach the context to this class
     */
    override fun attachContextToEmailController(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * Launch an intent to send an email to a specific email.
     * Call the [attachContextToEmailController] method to attach a valid context.
     * @param subject the subject of the email
     * @param email the email you want to send to
     * @param body the body of the email
     */
    override fun launchEmailIntent(subject: String, email: String, body: String) {
        contextRef.get()?.let { context ->
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The subject and body are percent-encoded so that spaces, & or ? cannot break the
                // query: subject "Hi there" becomes Hi%20there. The address is inserted as given.
                data = Uri.parse(
                    "mailto:$email?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
                )
            }
            // A chooser with a null title shows its default prompt and lets the user pick among
            // the matching apps.
            context.startActivity(Intent.createChooser(emailIntent, null))
        }
    }
}
