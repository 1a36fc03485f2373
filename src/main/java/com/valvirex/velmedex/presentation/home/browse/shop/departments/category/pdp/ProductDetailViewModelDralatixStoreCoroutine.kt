/*
 * Fetches the store with the given id through the view model's store use case and sets it as the
 * selected store.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ProductDetailViewModelDralatixStoreCoroutine(private val viewModel: ProductDetailViewModel, private val storeId: String) {
    suspend fun run() {
        viewModel.setSelectedStore(viewModel.getStoreUseCase.getStoreById(storeId))
    }
}
