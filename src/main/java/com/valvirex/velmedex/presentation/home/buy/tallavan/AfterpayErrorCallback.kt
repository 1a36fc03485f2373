/*
 * Wraps the activity's Afterpay error handler as a function, so each ErrorState from
 * AfterpayHelper reaches the activity unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import com.valvirex.velmedex.presentation.home.buy.checkout.afterpay.AfterpayHelper

internal class AfterpayErrorCallback(
    private val activity: TallaVanActivity
) : Function1<AfterpayHelper.ErrorState, Unit> {

    override fun invoke(error: AfterpayHelper.ErrorState) {
        activity.onErrorDataAfterpayCallback(error)
    }
}
