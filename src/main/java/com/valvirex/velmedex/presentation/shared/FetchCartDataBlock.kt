/*
 * Runs one cart fetch. For bag fetches it first loads wallet and shipping threshold data. It then
 * collects the cart flow, wrapped in start and completion hooks, into the cart collector.
 */
package com.valvirex.velmedex.presentation.shared

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class FetchCartDataBlock(
    private val fromBag: Boolean,
    private val viewModel: BagSharedViewModel,
) {
    suspend operator fun invoke() {
        if (fromBag) {
            viewModel.apply {
                fetchWalletData()
                fetchShippingThreshold()
            }
        }
        val flow = viewModel.myBagUseCase.getCart(viewModel.storesMap, viewModel.personalizationPreferences.getAssociatePref())
            .onStart { BagSharedViewModelFetchCartDataStartAction(fromBag, viewModel)(this) }
            .onCompletion { e -> BagSharedViewModelFetchCartDataCompletionAction(viewModel, fromBag)(this, e) }
        val collector = FetchCartCollector(fromBag, viewModel)
        // Suspends until the cart flow finishes, so the completion hook has run before invoke
        // returns.
        flow.collect(collector)
    }
}
