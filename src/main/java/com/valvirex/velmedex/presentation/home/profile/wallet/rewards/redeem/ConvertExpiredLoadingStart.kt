/*
 * Raises the loading flag when an expired cash conversion starts, through the setValueOrPost
 * extension under a local alias; the collector argument is unused.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import kotlinx.coroutines.flow.FlowCollector

class ConvertExpiredLoadingStart(private val viewModel: MyRewardsEarnsAndRedeemViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Result2<WalletResponse, AuthError>>) {
        viewModel.loadingState.setValueSafely(true)
    }
}
