/*
 * Wraps the view model's fallback image placement request as a suspendable callable object.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class AmsFallBackImagePlacementsProcess(
    private val model: ProductDetailViewModel
) {
    suspend operator fun invoke() {
        model.getAMSFallBackImagePlacements()
    }
}
