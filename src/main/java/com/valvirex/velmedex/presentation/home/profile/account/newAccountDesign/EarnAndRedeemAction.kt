/*
 * A no-argument callback that forwards to AccountRedesignFragment.goToEarnAndRedeem with the
 * fragment captured at construction.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

class EarnAndRedeemAction(
	private val fragment: AccountRedesignFragment
) : Function0<Unit> {
	override fun invoke() {
		goToEarnAndRedeem()
	}

	fun goToEarnAndRedeem() {
		AccountRedesignFragment.goToEarnAndRedeem(fragment)
	}
}
