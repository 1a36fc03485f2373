/*
 * Raises the view model's loading flag when the charity organization request starts; its parameter
 * shape matches a Flow onStart callback, and the collector argument is unused.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import kotlinx.coroutines.flow.FlowCollector

class CharityLoadingStart(private val viewModel: MyRewardsEarnsAndRedeemViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Result2<List<CharityOrganizationModel>, AuthError>>) {
        viewModel.loadingState.setValue(true)
    }
}
