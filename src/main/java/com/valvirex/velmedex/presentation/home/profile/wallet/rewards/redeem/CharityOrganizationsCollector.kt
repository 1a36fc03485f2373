/*
 * Turns each charity list result into view model state: a success stores the raw list and
 * publishes a mapped CharitiesRetrieved state, and a failure publishes CharitiesError; values that
 * are neither are ignored.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import kotlinx.coroutines.flow.FlowCollector

class CharityOrganizationsCollector(private val viewModel: MyRewardsEarnsAndRedeemViewModel) : FlowCollector<Result2<List<CharityOrganizationModel>, AuthError>> {

    override suspend fun emit(value: Result2<List<CharityOrganizationModel>, AuthError>) {
        if (value is Success) {
            with(value) {
                // The unmapped list is kept on the view model alongside the mapped state published
                // on the next line.
                viewModel.charityOrganizations = this.value
                viewModel.charityOrganizationsState.setValue(MyRewardsEarnsAndRedeemViewModel.CharityOrganizationsState.CharitiesRetrieved(viewModel.mapCharityOrganizations(this.value)))
            }
        } else if (value is Failure) {
            // Only an AuthError.Unknown supplies its message; any other reason passes null to
            // getMessageOrDefault.
            viewModel.charityOrganizationsState.setValue(MyRewardsEarnsAndRedeemViewModel.CharityOrganizationsState.CharitiesError(viewModel.uiMapper.getMessageOrDefault((value.reason as? AuthError.Unknown)?.message)))
        }
    }
}
