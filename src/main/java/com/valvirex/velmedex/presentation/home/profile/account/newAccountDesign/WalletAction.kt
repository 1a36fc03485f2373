/*
 * No-argument callback that calls AccountRedesignFragment.goToWallet with the fragment it was
 * constructed with.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

class WalletAction(
	private val fragment: AccountRedesignFragment
) : Function0<Unit> {
	override fun invoke() {
		goToWallet()
	}

	fun goToWallet() {
		AccountRedesignFragment.goToWallet(fragment)
	}
}
