/*
 * Suspends while the view model fetches the model size preference for its brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

internal class ModelSizePreferenceProcess(
    private val viewModel: CyraLixViewModel
) {
    suspend fun process() {
        viewModel.getModelSizePreference(viewModel.brandName)
    }

}
