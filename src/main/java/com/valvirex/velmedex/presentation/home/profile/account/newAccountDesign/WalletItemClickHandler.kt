/*
 * Forwards a wallet row click, meaning its position and a possibly null WalletItem, to
 * AccountRedesignFragment.handleWalletItemClick; null items are passed on as-is, not filtered
 * here.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import com.valvirex.velmedex.presentation.home.shared.WalletItem

class WalletItemClickHandler(
	private val fragment: AccountRedesignFragment
) : Function2<Int, WalletItem?, Unit> {
	override fun invoke(position: Int, item: WalletItem?) {
		handleWalletItemClick(position, item)
	}

	fun handleWalletItemClick(position: Int, item: WalletItem?) {
		AccountRedesignFragment.handleWalletItemClick(fragment, position, item)
	}
}
