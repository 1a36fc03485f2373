/*
 * Refreshes the fragment's offer list whenever new wallet information arrives.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import com.valvirex.velmedex.presentation.home.profile.wallet.model.WalletInformation

private class WalletInfoObserver(
    val fragment: WalletGapCashSuperCashFragment,
    val promoCode: String?
) : Function1<WalletInformation?, Unit> {
    override fun invoke(walletInformation: WalletInformation?) {
        // A null WalletInformation or null wallet leaves the list untouched. Otherwise the offers
        // are mapped with the promo code, the current brand and a tap callback, then submitted to
        // the adapter.
        walletInformation?.wallet?.let { wallet ->
            val offerItems = fragment.bonusCashWalletMapper.getWalletItems(
                wallet.offers,
                promoCode!!,
                fragment.serviceProvider.invoke(),
                fragment::onPromoCodeTapped
            )

            fragment.adapter.submitList(offerItems)
        }
    }
}
