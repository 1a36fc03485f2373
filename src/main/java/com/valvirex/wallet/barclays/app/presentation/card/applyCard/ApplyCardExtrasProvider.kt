/*
 * Supplies the activity's intent extras when invoked, throwing instead of returning null.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import android.app.Activity
import android.os.Bundle

internal class ApplyCardExtrasProvider(
    private val activity: Activity
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // The intent is read per call, not captured at construction.
        val intent = activity.intent
        return intent?.let {
            intent.extras
                ?: error("Activity $activity has null extras in $intent")
        } ?: error("Activity $activity has a null Intent")
    }
}
