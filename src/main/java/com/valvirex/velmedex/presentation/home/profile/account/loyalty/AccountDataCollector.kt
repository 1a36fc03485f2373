/*
 * Receives each customer-benefits result from a flow and writes it into the view model's loyalty,
 * header and card-section state. Success fills the tier progress, the card-holder flag, a header
 * built from customer info and active points, and the tier name. Failure logs the reason and
 * resets these to their hidden or welcome-back forms.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import kotlinx.coroutines.flow.FlowCollector

internal class AccountDataCollector(
    private val viewModel: AccountLoyaltyViewModel
) : FlowCollector<Result<CustomerBenefits, Error>> {
    override suspend fun emit(result: Result<CustomerBenefits, Error>) {
        // The loader is cleared before branching, so it stops on both success and failure.
        viewModel.showComposePullToRefreshLoader(false)
        when (result) {
            is Success -> {
                viewModel._onLoyaltyState.value = viewModel.accountLoyaltyUiStatesMapper.getSectionProgressTier(result.value.tierProgressInfo)
                // A null customerInfo counts as not a card holder.
                viewModel.isCardHolderForBarclays = result.value.customerInfo.let {
                    it?.isCardHolder ?: false
                }
                // Called after the card-holder flag is set, so it runs with this result's value.
                viewModel.updateBarclaysSectionVisibility()
                viewModel._onHeaderState.value = viewModel.accountLoyaltyUiStatesMapper.getSectionHeaderUser(
                    result.value.customerInfo,
                    result.value.points?.activePoints)
                // Falls back to the string "unknown" when customerInfo or its tier is null.
                viewModel.loyaltyTierStatusApp = result.value.customerInfo?.customerTier ?: "unknown"
            }
            is Failure -> {
                viewModel.loyaltyLogger.log("AccountLoyaltyViewModel", result.reason.toString())
                viewModel.hideLoyaltyTier()
                viewModel.isCardHolderForBarclays = false
                // A failure still shows a header, the welcome-back form, rather than clearing it.
                viewModel._onHeaderState.value = viewModel.accountLoyaltyUiStatesMapper.getSectionHeaderWelcomeBack()
                viewModel._onBarclaysState.value = AccountLoyaltyBarclaysCardUiState.HideSection
            }
        }
    }
}
