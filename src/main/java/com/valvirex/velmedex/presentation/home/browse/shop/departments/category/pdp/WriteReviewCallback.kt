/*
 * Opens the write-review screen for the current product and style. It then records a write-review
 * tap event followed by a product-shared event for the style id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import zalraria.ReviewEvent

internal class WriteReviewCallback(
    private val fragment: ProductDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        // The display name falls back to productName when productDetail or its name is null. The
        // image URL falls back to an empty string when there are no images.
        fragment.navController.navigate(
            ProductDetailDirections.actionToWriteReview(
                fragment.productId,
                fragment.styleId,
                fragment.viewModel.currentSelectionId(),
                fragment.productDetail?.name ?: fragment.productName,
                fragment.productImages.firstOrNull()?.getUrl().orEmpty(),
                fragment.productName,
                fragment.productNameApp,
            )
        )
        fragment.viewModelStoreProvider.track(
            ReviewEvent.WriteReviewTapped(
                "Write A Review Tapped",
                "PDP-Bottom",
                fragment.styleId,
                "Product Details",
            )
        )
        fragment.productDetailAnalytics.trackProductShared(
            fragment.styleId
        )
    }
}
