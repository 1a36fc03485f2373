/*
 * Fetches model size mapping for the brand, substituting an empty string for a null category id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

internal class ModelSizeMappingProcessTwo(
    private val viewModel: CyraLixViewModel
) {
    suspend fun process() {
        viewModel.getModelSizeMapping(
            viewModel.brandName,
            viewModel.selectedCategoryId ?: ""
        )
    }
}
