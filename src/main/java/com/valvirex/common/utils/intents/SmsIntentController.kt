/*
 * Declares the contract for opening an SMS composer to a phone number, optionally with a message
 * already filled in, once a context has been attached.
 */
package com.valvirex.common.utils.intents

import android.content.Context

interface SmsIntentController {
    fun attachContextToSmsController(context: Context)
    /**
     * To not predefine the message just ignore that param
     */
    fun launchSmsIntent(phoneNumber: String, message: String? = null)
}

private const val SMS_KEY = "smsto:"
private const val SMS_BODY = "sms_body"
