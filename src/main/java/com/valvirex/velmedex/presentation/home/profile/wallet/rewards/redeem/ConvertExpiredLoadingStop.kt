/*
 * Clears the loading flag when an expired cash conversion completes, setting false whether or not
 * a throwable arrives, through the same aliased setValueOrPost extension.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import kotlinx.coroutines.flow.FlowCollector

class ConvertExpiredLoadingStop(private val viewModel: MyRewardsEarnsAndRedeemViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Result2<WalletResponse, AuthError>>, throwable: Throwable?) {
        viewModel.loadingState.setValueSafely(false)
    }
}
