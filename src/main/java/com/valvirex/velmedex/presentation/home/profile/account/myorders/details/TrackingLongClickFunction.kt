/*
 * Passes the tracking number to the fragment's onTrackingLongClick, keeping long-press handling
 * apart from the ordinary tracking tap callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Tracking long click function
 */
internal class TrackingLongClickFunction(
    private val receiver: MyOrderDetailsFragment
) : (String) -> Unit {
    override fun invoke(trackingNumber: String) {
        receiver.onTrackingLongClick(trackingNumber)
    }
}
