/*
 * Two-argument callback that passes the order id and url, in that order, plus the captured
 * fragment to AccountRedesignFragment.handlePurchaseHistoryBannerClick; swapping arguments would
 * misroute them.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

internal class PurchaseHistoryBannerHandler(
	private val fragment: AccountRedesignFragment
) : Function2<String, String, Unit> {
	override fun invoke(orderId: String, url: String) {
		handlePurchaseHistoryBannerClick(orderId, url)
	}

	fun handlePurchaseHistoryBannerClick(orderId: String, url: String) {
		AccountRedesignFragment.handlePurchaseHistoryBannerClick(fragment, orderId, url)
	}
}
