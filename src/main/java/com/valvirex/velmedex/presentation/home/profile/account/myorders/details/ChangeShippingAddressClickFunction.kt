/*
 * Forwards the order origin and email marketing status to onOrderChangeShippingAddressClick;
 * unlike the cancel callback, this one accepts a null marketing status.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Change Shipping address click function
 */
internal class ChangeShippingAddressClickFunction(
    private val receiver: MyOrderDetailsFragment
) : (String, String?) -> Unit {
    override fun invoke(originOfOrder: String, emailMarketingStatus: String?) {
        receiver.onOrderChangeShippingAddressClick(originOfOrder, emailMarketingStatus)
    }
}
