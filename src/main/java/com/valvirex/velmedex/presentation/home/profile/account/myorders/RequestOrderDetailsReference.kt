/*
 * Function object that forwards an order id and optional email to the fragment's order-details
 * request.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

class RequestOrderDetailsReference(private val fragment: PurchaseHistoryFragment) : (/*orderId*/ String, /*orderEmail*/ String?) -> Unit {
    override fun invoke(orderId : String, orderEmail : String?) {
        fragment.requestOrderDetails(orderId, orderEmail)
    }
}
