/*
 * Declares the home page flag lookups: Boolean switches, an Int trigger amount and a color map
 * built from a brand prefix.
 */
package com.valvirex.velmedex.framework.home.browse

interface HomePageFeatureFlagHelper {

    /**
     * Returns mapping for a certona feature based on brand prefix
     */
    fun getATCertonaColorDerivationHome(brandPrefix: String): Map<String, String>

    /**
     * Returns a boolean value to enable or disable Individual render `isEnableIndividualHomeUi`
     */

    fun isIndividualRenderEnabledForHomeUi(): Boolean

    /**
     * Returns a boolean value to enable or disable "Tab" or "Bottom Tab"
     */
    fun isOldTabBarDesignEnabled(): Boolean

    /**
     * Returns a boolean value to enable or disable "New CDP Redesign"
     */
    fun isPLPRedesignEnabled(): Boolean

    /**
     * Returns a boolean value to enable or disable "New PDP Redesign"
     */
    fun isPDPRedesignEnabled(): Boolean

    /**
     * Returns a boolean value to enable or disable "exposedSearchOnHomePage"
     */
    fun isExposedSearchOnHomeScreenEnabled(): Boolean

    /**
     * Returns the loyalty tier card trigger amount.
     */
    fun getLoyaltyTierCardTriggerAmount(): Int

    /**
     * Returns `true` if certona color derivations are enabled on the home page for the current attributes, else `false`.
     */
    fun isCertonaColorDerivationsHomePageEnabled(): Boolean

    /**
     * Reports the price-field flag for home product recommendations; the implementation uses a
     * plain isFeatureEnabled check rather than the current-attributes check.
     */
    fun isPriceFieldInHomeProductRecommendationEnabled(): Boolean

    /**
     * Reports the marketing-flags field flag for home products, and reads false when no flag
     * helper is available.
     */
    fun isMarketingFlagFieldInHomeProductEnabled(): Boolean

    /**
     * Reports the percentage-off field flag for home products, and reads false when no flag helper
     * is available.
     */
    fun isEnablePercentageOffFieldInHomeProductEnabled(): Boolean

    /**
     * Reports the ratings-field flag for home product recommendations, and reads false when no
     * flag helper is available.
     */
    fun isRatingsFieldInHomeProductRecommendationEnabled(): Boolean
}
