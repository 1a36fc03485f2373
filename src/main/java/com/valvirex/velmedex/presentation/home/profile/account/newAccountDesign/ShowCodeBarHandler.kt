/*
 * Forwards a styled Spannable and its code string to AccountRedesignFragment.handleShowCodeBar,
 * keeping the order text then code.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.text.Spannable

internal class ShowCodeBarHandler(
	private val fragment: AccountRedesignFragment
) : Function2<Spannable, String, Unit> {
	override fun invoke(text: Spannable, code: String) {
		handleShowCodeBar(text, code)
	}

	fun handleShowCodeBar(text: Spannable, code: String) {
		AccountRedesignFragment.handleShowCodeBar(fragment, text, code)
	}
}
