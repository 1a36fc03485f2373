/*
 * Keys the recommendation toggles look up: one carousel feature name, the per-screen variable
 * names read inside it, and four standalone feature names for the product detail toggles.
 */
package com.valvirex.velmedex.framework.certona

internal const val CERTONA_CAROUSEL = "android___home___certona_carousel_compose"
internal const val HOME = "home"
internal const val EMPTY_BAG = "empty_bag"
internal const val MY_BAG = "my_bag"
internal const val FAVORITES = "favorites"
internal const val PRODUCT_DETAIL = "pdp"
internal const val ORDER_CONFIRMATION = "order_confirmation"
/**
 * Checked as whole features, not as variables of the carousel feature.
 */
internal const val PRODUCT_RECOMMENDATION_PRICE = "enableProductRecommendationPrice"
internal const val PRODUCT_RECOMMENDATION_DISCOUNT_PERCENTAGE =
    "enableProductRecommendationDiscountPercentage"
internal const val PRODUCT_RECOMMENDATION_MARKETING_FLAG =
    "enableProductRecommendationMarketingFlag"
internal const val PRODUCT_RECOMMENDATION_RATING = "enableProductRecommendationRating"
