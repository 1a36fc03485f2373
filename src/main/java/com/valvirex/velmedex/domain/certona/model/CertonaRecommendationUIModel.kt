/*
 * Models recommendation rows as a closed set, either a header row with title and subtitle or a
 * product row with an item and display flags.
 */
package com.valvirex.velmedex.domain.certona.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

sealed class CertonaRecommendationUIModel {

    data class HeaderCertonaRecommendationUIModel(
        val title: String,
        val subtitle: String
    ) : CertonaRecommendationUIModel()

    data class ContentCertonaRecommendationUIModel(
        val productItem: Item,
        val isProductPriceVisible: Boolean,
        val isRatingStars: Boolean,
        val productSourceCarousel: String,
        val isMarketingFlag: Boolean,
        val priceRange: PriceRange? = null,
        val certonaScreen: CertonaScreen? = null,
        val schemeId: String? = null,

        ) : CertonaRecommendationUIModel()
}
