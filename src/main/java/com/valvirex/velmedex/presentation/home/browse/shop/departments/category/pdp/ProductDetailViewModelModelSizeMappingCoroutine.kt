/*
 * Runs the view model's model size mapping lookup for one product and color as a suspendable step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ProductDetailViewModelModelSizeMappingCoroutine(private val viewModel: ProductDetailViewModel, private val productId: String, private val colorId: String) {
    suspend fun run() {
        viewModel.getModelSizeMapping(productId, colorId)
    }
}
