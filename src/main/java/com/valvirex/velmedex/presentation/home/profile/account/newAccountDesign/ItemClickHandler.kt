/*
 * Turns a clicked position into a call to AccountRedesignFragment.handleItemClick for the captured
 * fragment, passing the position unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

internal class ItemClickHandler(
	private val fragment: AccountRedesignFragment
) : Function1<Int, Unit> {
	override fun invoke(position: Int) {
		handleItemClick(position)
	}

	fun handleItemClick(position: Int) {
		AccountRedesignFragment.handleItemClick(fragment, position)
	}
}
