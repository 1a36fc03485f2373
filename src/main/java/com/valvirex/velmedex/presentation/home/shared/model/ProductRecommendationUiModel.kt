/*
 * Sealed hierarchy of recommendation rows, so a when over it needs only two cases: a header or a
 * product content row.
 */
package com.valvirex.velmedex.presentation.home.shared.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

@Keep
sealed class ProductRecommendationUiModel {

    @Keep
    data class ProductRecommendationHeaderUiModel(
        val title: String,
        val subtitle: String
    ) : ProductRecommendationUiModel()

    /**
     * Wraps a catalog Item with flags for showing the favorites icon and the price, plus the
     * carousel it came from.
     */
    @Keep
    data class ProductRecommendationContentsUiModel(
        val productRecommendationItem: Item,
        val isFavoritesIconVisible: Boolean,
        val isProductPriceVisible: Boolean,
        val productSourceCarousel: String = ""
    ) : ProductRecommendationUiModel()
}
