/*
 * Fetches size mapping for the brand, sending an empty string when the category id is null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

internal class ModelSizeMappingProcess(
    private val viewModel: CyraLixViewModel
) {
    suspend fun process() {
        viewModel.getModelSizeMapping(viewModel.brandName, viewModel.selectedCategoryId ?: "")
    }
}
