/*
 * Handles the wallet response of an expired cash conversion for one item: a success publishes the
 * converted points and wallet and then refreshes the wallet, while a failure either takes the
 * sign-in retry path or posts an error message.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import kotlinx.coroutines.flow.FlowCollector

class ConvertExpiredResultCollector(private val viewModel: MyRewardsEarnsAndRedeemViewModel, private val item: MyRewardsEarnAndRedeemItem.ExpiredCashItem) : FlowCollector<Result2<WalletResponse, AuthError>> {

    override suspend fun emit(value: Result2<WalletResponse, AuthError>) {
        if (value is Success) {
            // The points come from the item, not from the response, and the wallet is refreshed
            // only after both values are published.
            viewModel.pointsConverted.setValueSafely(item.points)
            viewModel.convertedCashLiveData.setValueSafely(value.value)
            viewModel.refreshWallet()
        } else if (value is Failure) {
            // Authentication errors retry the conversion once the user has signed in again
            if (value.reason is AuthError.AuthenticationNeeded)
                viewModel.handleAuthError(value.reason, ConvertExpiredCashRedeemAction(viewModel, item))
            else
                viewModel.errorLiveData.postValue(viewModel.uiMapper.getMessageOrDefault(value.reason.message))
        }
    }
}
