/*
 * Suspends while the view model fetches fallback image placements; nothing is returned here.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

internal class AmsFallBackImagePlacementsProcess(
    private val viewModel: CyraLixViewModel
) {
    suspend fun process() {
        viewModel.getAMSFallBackImagePlacements()
    }
}
