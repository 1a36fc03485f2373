/*
 * Collects purchase-history results for the view model. A successful list goes to the view model's
 * active-orders mapping, and any failure hides the recent-purchase section instead of showing an
 * error.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveOrdersCollector(
    private val viewModel: AccountLoyaltyViewModel
) : FlowCollector<Result<List<PurchaseHistory>, Error>> {
    override suspend fun emit(result: Result<List<PurchaseHistory>, Error>) {
        when (result) {
            is Success -> {
                // The list is passed through as received, including when it is empty.
                viewModel.mapPurchaseHistoryItemsForActiveOrdersAdapter(result.value)
            }
            is Failure -> {
                viewModel._onPurchaseHistoryState.value = AccountLoyaltyRecentPurchaseUiState.HideSection
            }
        }
    }
}
