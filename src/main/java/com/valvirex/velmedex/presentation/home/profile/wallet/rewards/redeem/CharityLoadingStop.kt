/*
 * Clears the view model's loading flag when the charity organization request finishes, setting
 * false whether or not a throwable is passed, so loading ends after success or failure alike.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import kotlinx.coroutines.flow.FlowCollector

class CharityLoadingStop(private val viewModel: MyRewardsEarnsAndRedeemViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Result2<List<CharityOrganizationModel>, AuthError>>, throwable: Throwable?) {
        viewModel.loadingState.setValue(false)
    }
}
