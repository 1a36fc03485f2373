/*
 * Function object that forwards an order id and optional email to the fragment's cancel-order
 * request.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

class RequestCancelOrderReference(private val fragment: PurchaseHistoryFragment) : (/*orderId*/ String, /*orderEmail*/ String?) -> Unit {
    override fun invoke(orderId : String, orderEmail : String?) {
        fragment.requestCancelOrder(orderId, orderEmail)
    }
}
