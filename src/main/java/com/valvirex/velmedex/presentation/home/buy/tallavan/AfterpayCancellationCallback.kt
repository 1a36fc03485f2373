/*
 * Wraps the activity's Afterpay cancellation handler as a function, forwarding each Intent
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import android.content.Intent

internal class AfterpayCancellationCallback(
    private val activity: TallaVanActivity
) : Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        activity.onCancellationAfterpayCallback(intent)
    }
}
