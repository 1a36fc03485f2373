/*
 * Collects multi-tender offer results for one wallet: a success stores the offer list into a
 * shared reference, and a failure hands off to handleAuthError with an action that reloads the
 * offers using the same wallet and callbacks.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class MultiTenderOffersCollector(
    private val offers: Ref.ObjectRef<List<MultiTenderOffersModel>>,
    private val viewModel: MyRewardsEarnsAndRedeemViewModel,
    private val wallet: Wallet,
    private val onLoadFail: (String) -> Unit,
    private val openPaymentHome: (String) -> Unit,
    private val openPaymentOffer: (String) -> Unit
) : FlowCollector<Result2<List<MultiTenderOffersModel>, AuthError>> {

    override suspend fun emit(value: Result2<List<MultiTenderOffersModel>, AuthError>) {
        if (value is Success) {
            offers.element = value.value
        } else if (value is Failure) {
            // Every failure reason goes here, unlike the expired cash collector, which checks for
            // AuthenticationNeeded first; the three callbacks are only forwarded and never called
            // in this class.
            viewModel.handleAuthError(
                value.reason,
                WalletOffersAction(
                    viewModel,
                    wallet,
                    onLoadFail,
                    openPaymentHome,
                    openPaymentOffer
                )
            )
        }
    }
}
