/*
 * Forwards an item position, untouched, to AccountRedesignFragment.handleItemClick; calling invoke
 * or handleItemClickAlt gives the same result for the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

internal class ItemClickHandlerAlt(
	private val fragment: AccountRedesignFragment
) : Function1<Int, Unit> {
	override fun invoke(position: Int) {
		handleItemClickAlt(position)
	}

	fun handleItemClickAlt(position: Int) {
		AccountRedesignFragment.handleItemClick(fragment, position)
	}
}
