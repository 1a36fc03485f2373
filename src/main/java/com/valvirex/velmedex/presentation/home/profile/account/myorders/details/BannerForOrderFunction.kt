/*
 * Forwards an order details type to the fragment's createBannerForOrder, so the fragment can be
 * handed over as a one-argument function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

internal class BannerForOrderFunction(
    private val receiver: MyOrderDetailsFragment
) : (MyOrderDetailsViewModel.MyOrderDetailsType) -> Unit {
    override fun invoke(orderDetailsType: MyOrderDetailsViewModel.MyOrderDetailsType) {
        receiver.createBannerForOrder(orderDetailsType)
    }
}
