/*
 * Declares the contract for launching a phone intent after a context is attached.
 */
package com.valvirex.common.utils.intents

import android.content.Context

interface PhoneIntentController {
    fun attachContextToPhoneController(context: Context)
    fun launchPhoneIntent(phoneNumber: String)
}
