/*
 * Function object that forwards a possibly null order id to the fragment's order-tracking request.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

class RequestOrderTrackingReference(private val fragment: PurchaseHistoryFragment) : (/*orderId*/ String?) -> Unit {
    override fun invoke(orderId : String?) {
        fragment.requestOrderTracking(orderId)
    }
}
