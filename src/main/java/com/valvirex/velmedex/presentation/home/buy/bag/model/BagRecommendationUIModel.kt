/*
 * Models a bag recommendation row as either a header with a title and subtitle, or a product entry
 * carrying visibility flags and a carousel source.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

@Keep
sealed class BagRecommendationUIModel {

    data class BagRecommendationHeaderUIModel(
        val title: String,
        val subtitle: String
    ) : BagRecommendationUIModel()

    data class BagRecommendationContentsUIModel(
        val productItem: Item,
        val isFavoritesIconVisible: Boolean,
        val isProductPriceVisible: Boolean,
        val productSourceCarousel: String,
        val marketingFlag: String = "",
        val sourceListId: String? = null
    ) : BagRecommendationUIModel()
}
