/*
 * Fetches the model size preference for the view model's brand, read at the moment process runs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

internal class ModelSizePreferenceProcessTwo(
    private val viewModel: CyraLixViewModel
) {
    suspend fun process() {
        viewModel.getModelSizePreference(viewModel.brandName)
    }
}
