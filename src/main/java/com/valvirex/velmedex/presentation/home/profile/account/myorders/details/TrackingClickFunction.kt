/*
 * Passes the delivery info string to the fragment's onTrackingClick, wiring ordinary taps on
 * tracking as a plain callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Tracking click function
 */
internal class TrackingClickFunction(
    private val receiver: MyOrderDetailsFragment
) : (String) -> Unit {
    override fun invoke(deliveryInfo: String) {
        receiver.onTrackingClick(deliveryInfo)
    }
}
