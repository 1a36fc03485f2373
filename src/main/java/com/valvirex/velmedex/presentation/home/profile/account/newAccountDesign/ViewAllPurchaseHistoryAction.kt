/*
 * Parameterless callback that runs AccountRedesignFragment.handleViewAllPurchaseHistoryClick for
 * the fragment captured when this object was built.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

class ViewAllPurchaseHistoryAction(
	private val fragment: AccountRedesignFragment
) : Function0<Unit> {
	override fun invoke() {
		handleViewAllPurchaseHistoryClick()
	}

	fun handleViewAllPurchaseHistoryClick() {
		AccountRedesignFragment.handleViewAllPurchaseHistoryClick(fragment)
	}
}
