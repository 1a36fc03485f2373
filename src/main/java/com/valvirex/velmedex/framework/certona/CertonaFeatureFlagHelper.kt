/*
 * Declares boolean toggles that decide, per screen, whether the recommendation carousel is shown
 * in Compose, and which product details (price, discount, marketing flag, rating) recommendations
 * display.
 */
package com.valvirex.velmedex.framework.certona

interface CertonaFeatureFlagHelper {
    fun isCertonaCarouselComposeEnabledHome(): Boolean
    fun isCertonaCarouselComposeEnabledEmptyBag(): Boolean
    fun isCertonaCarouselComposeEnabledMyBag(): Boolean
    fun isCertonaCarouselComposeEnabledFavorites(): Boolean
    fun isCertonaCarouselComposeEnabledOrderConfirmation(): Boolean
    fun isCertonaCarouselComposeEnabledPDP(): Boolean
    fun isCertonaProductRecommendationPrice(): Boolean
    fun isCertonaProductRecommendationDiscountPercentage(): Boolean
    fun isCertonaProductRecommendationMarketingFlag(): Boolean
    fun isCertonaProductRecommendationRating(): Boolean
}
