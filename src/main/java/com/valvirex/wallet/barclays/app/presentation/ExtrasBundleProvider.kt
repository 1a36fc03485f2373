/*
 * Supplies the activity's intent extras as a zero-argument function.
 */
package com.valvirex.wallet.barclays.app.presentation

import android.app.Activity
import android.os.Bundle

/**
 * Provide extras object for activity
 */
internal class ExtrasBundleProvider(
    private val activity: Activity
) : Function0<Bundle>{
    override fun invoke(): Bundle {
        val intent = activity.intent
        // error throws IllegalStateException when the intent or its extras are null.
        return intent?.let { intent.extras ?: error("Activity $activity has null extras in $intent") }
            ?: error("Activity $activity has a null Intent")
    }
}
