/*
 * Forwards an order id, with the captured fragment, to
 * AccountRedesignFragment.handleTrackOrderPurchaseHistoryClick; invoke and the named method behave
 * identically.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

class TrackOrderPurchaseHistoryHandler(
	private val fragment: AccountRedesignFragment
) : Function1<String, Unit> {
	override fun invoke(orderId: String) {
		handleTrackOrderPurchaseHistoryClick(orderId)
	}

	fun handleTrackOrderPurchaseHistoryClick(orderId: String) {
		AccountRedesignFragment.handleTrackOrderPurchaseHistoryClick(fragment, orderId)
	}
}
