/*
 * Runs the view model's AMS fallback image placement loading as a suspendable step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ProductDetailViewModelAmsFallbackCoroutine(private val viewModel: ProductDetailViewModel) {
    suspend fun run() {
        viewModel.loadAmsFallbackImagePlacements()
    }
}
