/*
 * Passes the order's origin and email marketing status to the fragment's onOrderCancelClick,
 * letting cancel taps be wired as a plain two-argument callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Cancel click function
 */
internal class CancelClickFunction(
    private val receiver: MyOrderDetailsFragment
) : (String, String) -> Unit {
    override fun invoke(originOfOrder: String, emailMarketingStatus: String) {
        receiver.onOrderCancelClick(originOfOrder, emailMarketingStatus)
    }
}
