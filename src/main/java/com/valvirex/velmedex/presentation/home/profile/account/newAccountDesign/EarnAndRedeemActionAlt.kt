/*
 * Wraps the captured fragment so invoking this callback, or calling goToEarnAndRedeem directly,
 * runs AccountRedesignFragment.goToEarnAndRedeem.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

internal class EarnAndRedeemActionAlt(
	private val fragment: AccountRedesignFragment
) : Function0<Unit> {
	override fun invoke() {
		goToEarnAndRedeem()
	}

	fun goToEarnAndRedeem() {
		AccountRedesignFragment.goToEarnAndRedeem(fragment)
	}
}
