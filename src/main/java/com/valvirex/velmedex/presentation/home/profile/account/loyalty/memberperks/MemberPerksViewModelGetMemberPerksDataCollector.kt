/*
 * Turns each customer benefits result into member perks UI state. It always hides the
 * pull-to-refresh loader first. On success it maps the result to a UI model and records the
 * loyalty tier. On failure it logs the error, then either hands auth errors to postError with a
 * reload as the retry, or marks the screen as having a network error.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MemberPerksViewModelGetMemberPerksDataCollector(
    private val viewModel: MemberPerksViewModel
) : FlowCollector<Result<CustomerBenefits, Error>> {

    override suspend fun emit(value: Result<CustomerBenefits, Error>) {
        // The loader is hidden before the success or failure branch, so it stops on either
        // outcome.
        viewModel.showComposePullToRefreshLoader(false)
        when (value) {
            is Success -> {
                // The UI model is built from the offers, the customer info, the view model's brand
                // and the bounceback offers.
                val output = viewModel.memberPerksUiMapper.toMemberPerksUiModel(
                    value.value.customerOffers,
                    value.value.customerInfo,
                    viewModel.brand,
                    value.value.bouncebackOffers
                )
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        memberPerksUiModel = output,
                        showGenericErrorBanner = false
                    )
                }
                // When customerInfo or its tier is null, the tier is recorded as "unknown".
                viewModel.loyaltyTierStatusApp = value.value.customerInfo?.customerTier ?: "unknown"
            }

            is Failure -> {
                viewModel.showComposePullToRefreshLoader(false)
                val resultError = value.reason
                viewModel.loyaltyLogger.log(
                    "MemberPerksViewModel",
                    resultError.toString()
                )
                // SignInRequired and AuthenticationNeeded both retry by calling getMemberPerksData
                // again after postError.
                when (resultError) {
                    is Error.SignInRequired, is Error.AuthenticationNeeded -> {
                        viewModel.postError(resultError) { viewModel.getMemberPerksData() }
                    }

                    else -> {
                        // Any other error clears the perks model and sets showGenericErrorBanner.
                        viewModel._uiState.update {
                            it.copy(
                                isLoading = false,
                                memberPerksUiModel = null,
                                showGenericErrorBanner = true
                            )
                        }
                    }
                }
            }
        }
    }
}
