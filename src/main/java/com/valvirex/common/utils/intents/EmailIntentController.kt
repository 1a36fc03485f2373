/*
 * Declares the contract for composing an email to one address with a subject and a body, once a
 * context has been attached.
 */
package com.valvirex.common.utils.intents

import android.content.Context

interface EmailIntentController {
    fun attachContextToEmailController(context: Context)
    fun launchEmailIntent(subject: String, email: String, body: String)
}

private const val MAIL_TO = "mailto:"
private const val SUBJECT = "subject="
private const val BODY = "body="
