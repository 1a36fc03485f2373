/*
 * Supplies the activity's intent extras when invoked and never returns null. A missing intent and
 * an intent without extras each throw IllegalStateException, with different messages.
 */
package com.valvirex.velmedex.presentation.webview

import android.app.Activity
import android.os.Bundle

class ActivityExtrasProvider(private val activity: Activity) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        val intent = activity.intent
        val result = if (intent != null) {
            intent.extras ?: throw IllegalStateException("Activity "
                    + activity
                    + " has null extras in "
                    + intent)
        } else {
            null
        }
        return result ?: throw IllegalStateException("Activity "
                + activity
                + " has a null Intent")
    }
}
