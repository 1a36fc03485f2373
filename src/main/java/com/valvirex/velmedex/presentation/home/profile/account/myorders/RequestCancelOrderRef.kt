/*
 * Forwards an order id and an optional index to the fragment's requestCancelOrder, letting that
 * method be handed around as a two-argument callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

internal class RequestCancelOrderRef(
    private val fragment: MyOrdersHistoryFragment
) : Function2<String, String?, Unit> {

    override fun invoke(orderId: String, index: String?) {
        this.invokeRequestCancelOrder(orderId, index)
    }

    private fun invokeRequestCancelOrder(orderId: String, index: String?) {
        fragment.requestCancelOrder(orderId, index)
    }
}
