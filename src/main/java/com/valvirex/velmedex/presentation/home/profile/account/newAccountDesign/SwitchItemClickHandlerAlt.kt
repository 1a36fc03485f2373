/*
 * Sends position, checked flag and the Boolean callback straight to
 * AccountRedesignFragment.handleSwitchItemClick with the captured fragment; nothing here calls the
 * callback or alters its arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

internal class SwitchItemClickHandlerAlt(
	private val fragment: AccountRedesignFragment
) : Function3<Int, Boolean, Function1<Boolean, Unit>, Unit> {
	override fun invoke(position: Int, checked: Boolean, callback: Function1<Boolean, Unit>) {
		handleSwitchItemClickAlt(position, checked, callback)
	}

	fun handleSwitchItemClickAlt(position: Int, checked: Boolean, callback: Function1<Boolean, Unit>) {
		AccountRedesignFragment.handleSwitchItemClick(fragment, position, checked, callback)
	}
}
