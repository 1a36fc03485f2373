/*
 * Runs the view model's model size preference lookup for one product as a suspendable step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ProductDetailViewModelModelSizePreferenceCoroutine(private val viewModel: ProductDetailViewModel, private val productId: String) {
    suspend fun run() {
        viewModel.getModelSizePreference(productId)
    }
}
