/*
 * Passes an order number and nullable order id straight to the fragment's requestOrderTracking, so
 * the call can be supplied as a two-argument callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

internal class RequestOrderTrackingRef(
    private val fragment: MyOrdersHistoryFragment
) : Function2<String, String?, Unit> {

    override fun invoke(orderNumber: String, orderId: String?) {
        this.invokeRequestOrderTracking(orderNumber, orderId)
    }

    private fun invokeRequestOrderTracking(orderNumber: String, orderId: String?) {
        fragment.requestOrderTracking(orderNumber, orderId)
    }
}
