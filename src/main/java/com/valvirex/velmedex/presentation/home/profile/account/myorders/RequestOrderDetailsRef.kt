/*
 * Forwards an order number and optional order index to the fragment's requestOrderDetails,
 * packaging that call as a (String, String?) -> Unit callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

internal class RequestOrderDetailsRef(private val fragment: MyOrdersHistoryFragment) : (
    String, String?
) -> Unit {

    override fun invoke(orderNumber: String, orderIndex: String?) {
        invokeRequestOrderDetails(orderNumber, orderIndex)
    }

    private fun invokeRequestOrderDetails(orderNumber: String, orderIndex: String?) {
        fragment.requestOrderDetails(orderNumber, orderIndex)
    }
}
