/*
 * On invoke, asks AccountRedesignFragment.viewModelOf for the fragment's view model and calls its
 * refresh.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

class ViewModelActionRunner(
	private val fragment: AccountRedesignFragment
) : Function0<Unit> {
	override fun invoke() {
		runAction()
	}

	fun runAction() {
		AccountRedesignFragment.viewModelOf(fragment).refresh()
	}
}
