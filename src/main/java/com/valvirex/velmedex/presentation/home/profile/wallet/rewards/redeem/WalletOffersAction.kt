/*
 * Holds a wallet and three callbacks so that an offers reload can be passed as a no-argument
 * retry; each invoke calls loadWalletOffers again with the same arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet

class WalletOffersAction(
    private val viewModel: MyRewardsEarnsAndRedeemViewModel,
    private val wallet: Wallet,
    private val onLoadFail: (String) -> Unit,
    private val openPaymentHome: (String) -> Unit,
    private val openPaymentOffer: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.loadWalletOffers(wallet, onLoadFail, openPaymentHome, openPaymentOffer)
    }
}
