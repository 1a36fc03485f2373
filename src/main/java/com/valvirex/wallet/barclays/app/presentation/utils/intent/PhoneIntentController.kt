/*
 * Contract for launching a phone intent, with its Context supplied separately.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.intent

import android.content.Context

interface PhoneIntentController {
    fun launchPhoneIntent(phoneNumber: String)
    fun attachContextToPhoneController(context: Context)
}
