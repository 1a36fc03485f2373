/*
 * Describes a recommendation carousel: required title text and content items, with optional
 * colors, call-to-action text and first-item margin that default to null.
 */
package com.valvirex.velmedex.presentation.home.shared.model

import androidx.annotation.Keep

@Keep
data class ProductRecommendationCarouselUiModel(
    val carouselTitleText: String,
    val carouselTitleColor: Int? = null,
    val carouselCtaText: String? = null,
    val carouselCtaColor: Int? = null,
    val productRecommendationContentsUiModels: List<ProductRecommendationUiModel.ProductRecommendationContentsUiModel>,
    val firstItemMarginValue: Int? = null
)
