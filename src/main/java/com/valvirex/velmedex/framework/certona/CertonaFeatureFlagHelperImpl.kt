/*
 * Answers the recommendation toggles by querying a feature flag helper held through a weak
 * reference. Each screen toggle needs both the carousel feature to be enabled and that screen's
 * boolean variable inside the feature to be true. The product detail toggles each read their own
 * separate feature. If the helper has been garbage collected, every query yields false.
 */
package com.valvirex.velmedex.framework.certona

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import java.lang.ref.WeakReference

class CertonaFeatureFlagHelperImpl constructor(
    featureFlagHelper: FeatureFlagHelper
) : CertonaFeatureFlagHelper {

    /**
     * Held weakly, so get() can return null once nothing else keeps the helper alive, and each
     * method treats that as off.
     */
    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    /**
     * Returns true if Certona feature flag is ON
     */
    private fun isCertonaFlagEnabled(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(CERTONA_CAROUSEL) == true
    }

    /**
     * Short-circuits, so when the carousel feature is off the variable is never read. Example:
     * feature on but variable empty_bag false gives false, and a missing helper also gives false
     * through the elvis.
     */
    override fun isCertonaCarouselComposeEnabledEmptyBag(): Boolean =
        isCertonaFlagEnabled() && (featureFlagHelperRef.get()
            ?.getFeatureVariableBoolean(CERTONA_CAROUSEL, EMPTY_BAG) ?: false)

    override fun isCertonaCarouselComposeEnabledFavorites(): Boolean =
        isCertonaFlagEnabled() && (featureFlagHelperRef.get()
            ?.getFeatureVariableBoolean(CERTONA_CAROUSEL, FAVORITES) ?: false)

    override fun isCertonaCarouselComposeEnabledHome(): Boolean =
        isCertonaFlagEnabled() && (featureFlagHelperRef.get()
            ?.getFeatureVariableBoolean(CERTONA_CAROUSEL, HOME) ?: false)

    override fun isCertonaCarouselComposeEnabledPDP(): Boolean =
        isCertonaFlagEnabled() && (featureFlagHelperRef.get()
            ?.getFeatureVariableBoolean(CERTONA_CAROUSEL, PRODUCT_DETAIL) ?: false)

    override fun isCertonaCarouselComposeEnabledOrderConfirmation(): Boolean =
        isCertonaFlagEnabled() && (featureFlagHelperRef.get()
            ?.getFeatureVariableBoolean(CERTONA_CAROUSEL, ORDER_CONFIRMATION) ?: false)

    override fun isCertonaCarouselComposeEnabledMyBag(): Boolean =
        isCertonaFlagEnabled() && (featureFlagHelperRef.get()
            ?.getFeatureVariableBoolean(CERTONA_CAROUSEL, MY_BAG) ?: false)

    /**
     * Not gated by the carousel feature, so this can return true even while every carousel toggle
     * is false.
     */
    override fun isCertonaProductRecommendationPrice(): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabled(PRODUCT_RECOMMENDATION_PRICE) == true
    }

    override fun isCertonaProductRecommendationDiscountPercentage(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(PRODUCT_RECOMMENDATION_DISCOUNT_PERCENTAGE) == true
    }

    override fun isCertonaProductRecommendationMarketingFlag(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(PRODUCT_RECOMMENDATION_MARKETING_FLAG) == true
    }

    override fun isCertonaProductRecommendationRating(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(PRODUCT_RECOMMENDATION_RATING) == true
    }
}
