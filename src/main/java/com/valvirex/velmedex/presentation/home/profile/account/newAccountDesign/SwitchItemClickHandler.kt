/*
 * Relays a switch toggle, meaning row position, checked flag and a Boolean callback, to
 * AccountRedesignFragment.handleSwitchItemClick; the callback passes through untouched, so calling
 * it is left to the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

internal class SwitchItemClickHandler(
	private val fragment: AccountRedesignFragment
) : Function3<Int, Boolean, Function1<Boolean, Unit>, Unit> {
	override fun invoke(position: Int, checked: Boolean, callback: Function1<Boolean, Unit>) {
		handleSwitchItemClick(position, checked, callback)
	}

	fun handleSwitchItemClick(position: Int, checked: Boolean, callback: Function1<Boolean, Unit>) {
		AccountRedesignFragment.handleSwitchItemClick(fragment, position, checked, callback)
	}
}
