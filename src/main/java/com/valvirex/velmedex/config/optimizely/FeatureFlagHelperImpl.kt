/*
 * Adapts the feature-flag service to the app's FeatureFlagHelper contract: every query goes to
 * featureFlagService, through isFeatureEnabled or getFeatureVariable* for flags and variables, and
 * through activate for experiment variations. Most helpers combine these generic methods with
 * fixed keys, and several build variable keys from the current brand prefix read from
 * BrandManager. Targeting attributes come from the caller or from appAttributes, which pairs the
 * constructor's appVersion with the locale country. Experiment ids are read from the service's
 * optimizelyConfig only after activate returns a variation, so looking up an id and looking up a
 * variation each call activate separately.
 */
package com.valvirex.velmedex.config.optimizely

import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.valvirex.common.utils.extensions.onNull

class FeatureFlagHelperImpl(
    private val appVersion: String,
    private val featureFlagService: FeatureFlagService
) : FeatureFlagHelper {

    /**
     * Rebuilt on every read, so the market entry follows LocaleHelper's current country rather
     * than the country at construction; the map keys are the constants in OptimizelyAttributes.kt.
     */
    private val appAttributes: Map<String, String>
        get() = mapOf(
            APP_VERSION to appVersion,
            MARKET to LocaleHelper.getLocaleCountry()
        )

    /**
     * Sends no attributes; use the overload below or isFeatureEnabledForCurrentAttributes when the
     * flag targets app version or market.
     */
    override fun isFeatureEnabled(key: String): Boolean {
        return featureFlagService.isFeatureEnabled(key = key)
    }

    override fun isFeatureEnabled(key: String, attributes: Map<String, String>): Boolean {
        return featureFlagService.isFeatureEnabled(key = key, attributes = attributes)
    }

    /**
     * True only when activate returns a variation whose key is non-null; a missing variation or a
     * null key gives false.
     */
    override fun isExperimentEnabled(key: String): Boolean {
        return featureFlagService.activate(experimentKey = key)?.key != null
    }

    /**
     * Same as the two-argument overload with appAttributes, so the answer depends on the app
     * version and the current market.
     */
    override fun isFeatureEnabledForCurrentAttributes(key: String): Boolean {
        return featureFlagService.isFeatureEnabled(key = key, attributes = appAttributes)
    }

    /**
     * Returns null when the service has no value; brand-prefixed callers such as
     * isShopRecommendationPriceEnabled turn that null into false.
     */
    override fun getFeatureVariableBoolean(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): Boolean? {
        return featureFlagService.getFeatureVariableBoolean(
            featureKey = featureKey,
            variableKey = variableKey,
            attributes = attributes
        )
    }

    override fun getFeatureVariableDouble(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): Double? {
        return featureFlagService.getFeatureVariableDouble(
            featureKey = featureKey,
            variableKey = variableKey,
            attributes = attributes
        )
    }

    override fun getFeatureVariableString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): String? {
        return featureFlagService.getFeatureVariableString(
            featureKey = featureKey,
            variableKey = variableKey,
            attributes = attributes
        )
    }

    override fun getFeatureVariableInteger(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): Int? {
        return featureFlagService.getFeatureVariableInteger(
            featureKey = featureKey,
            variableKey = variableKey,
            attributes = attributes
        )
    }

    /**
     * Gives the same result as getActiveVariationKeyFromExperimentKey and
     * getAcceleratedCheckoutReviewExperimentKey: the activated variation's key, or null.
     */
    override fun getVariationKey(experimentKey: String): String? {
        return featureFlagService.activate(experimentKey = experimentKey)?.key
    }

    override fun getFeatureVariableJsonString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): String? {
        return featureFlagService.getFeatureVariableJsonString(
            featureKey = featureKey,
            variableKey = variableKey,
            attributes = attributes
        )
    }

    /**
     * Copies only id and key from the service's variation into the domain OptimizelyVariation;
     * null when activate returns nothing.
     */
    override fun getExperimentVariation(experimentKey: String): OptimizelyVariation? {
        val experimentVariation = featureFlagService.activate(experimentKey = experimentKey)

        return if (experimentVariation != null) {
            OptimizelyVariation(
                id = experimentVariation.id,
                key = experimentVariation.key
            )
        } else {
            null
        }
    }

    override fun getActiveVariationKeyFromExperimentKey(experimentKey: String): String? {
        return featureFlagService.activate(experimentKey)?.key
    }

    /**
     * Like getActiveVariationKeyFromExperimentKey, but it passes appAttributes, so the variation
     * can differ by app version and market.
     */
    override fun getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(experimentKey: String): String? {
        return featureFlagService.activate(experimentKey, appAttributes)?.key
    }

    override fun getAcceleratedCheckoutReviewExperimentKey(experimentKey: String): String? {
        return featureFlagService.activate(experimentKey)?.key
    }

    /**
     * The helpers from here on are fixed-key shortcuts; those that pass appAttributes target by
     * version and market, and the rest send no attributes.
     */
    override fun isFullStoryEnabled() = isFeatureEnabled("fullStoryEnabled")

    override fun isAfterpayConfigurationEnabled() = isFeatureEnabled("afterpayConfiguration")

    override fun getAfterpayCurrency() =
        getFeatureVariableString("afterpayConfiguration", "currency")

    override fun getAfterpayMinimumAmount() =
        getFeatureVariableDouble("afterpayConfiguration", "minimumAmount")

    override fun getAfterpayMaximumAmount() =
        getFeatureVariableDouble("afterpayConfiguration", "maximumAmount")

    /**
     * Calls the service directly rather than through the wrapper, which gives the same result as
     * isFeatureEnabled with this key.
     */
    override fun isLoyaltyTierPromoEnabled() = featureFlagService.isFeatureEnabled("loyaltyTierPromo")

    override fun isDropshipEnabled() = isFeatureEnabled("isDropshipEnabled", appAttributes)

    /**
     * Joins the experiment id and the variation id through formatIdsForAnalytics, or returns an
     * empty string when no variation is active; activate runs twice for this key, once here and
     * once inside getABTestingExperimentID.
     */
    override fun getABTestingBarclaysCardPlacement(): String {
        val experimentVariation = featureFlagService.activate("barclays_acquisition_placement")
        experimentVariation?.let {
            val experimentID = getABTestingExperimentID("barclays_acquisition_placement")
            return formatIdsForAnalytics(experimentID, it.id)
        }
        return ""
    }

    /**
     * Same shape as getABTestingBarclaysCardPlacement, for the bottom-placement experiment key.
     */
    override fun getAATestingBarclaysCardPlacement(): String {
        val experimentVariation = featureFlagService.activate("barclays_acquisition_bottom_placement")
        experimentVariation?.let {
            val experimentID = getABTestingExperimentID("barclays_acquisition_bottom_placement")
            return formatIdsForAnalytics(experimentID, it.id)
        }
        return ""
    }

    override fun isOrderDeviceIdDisabled() = isFeatureEnabled("isOrderDeviceIdDisabled")

    override fun isPrefetch() = isFeatureEnabled("isPrefetch")

    override fun isWriteReviewEnabled() = isFeatureEnabled("writeReviewEnabled", appAttributes)

    /**
     * Returns the pair (variation key, variation id), with each part empty when no variation is
     * active.
     */
    override fun getABTestingCertonaCarouselVariant(): Pair<String, String> {
        val variation = featureFlagService.activate("empty_bag_certona")
        return Pair(variation?.key ?: "", variation?.id ?: "")
    }

    override fun isBuyMicroServiceHeaderEnabled() =
        isFeatureEnabled("isBuyMicroServiceHeaderEnabled")

    /**
     * Builds the variable key as the brand prefix plus a page suffix and reads it only while the
     * flag is on; for prefix p with isDepartmentPage true, the lookup is "p_shop_scheme". Returns
     * null when the flag is off or the variable is unset.
     */
    override fun getCertonaSchemes(
        isFromHome: Boolean,
        isDepartmentPage: Boolean,
        isFavoritesPage: Boolean
    ): String? {
        return if (isFeatureEnabled("certona_scheme_key_value_pair")) {
            val builder = StringBuilder()
            builder.append(BrandManager.INSTANCE.getCurrentBrandPrefix())
            // The first true argument wins, in the order home, department, favorites, so home plus
            // favorites gives the home suffix; all false gives the pdp suffix.
            when {
                isFromHome -> builder.append("_home_scheme")
                isDepartmentPage -> builder.append("_shop_scheme")
                isFavoritesPage -> builder.append("_favorites_scheme")
                else -> builder.append("_pdp_scheme")
            }
            getFeatureVariableString("certona_scheme_key_value_pair", builder.toString())
        } else {
            null
        }
    }

    /**
     * Mirrors getCertonaSchemes with the badges flag and "_tbadge" suffixes; the same suffix order
     * and null cases apply.
     */
    override fun getCertonaTbadges(
        isFromHome: Boolean,
        isDepartmentPage: Boolean,
        isFavoritesPage: Boolean
    ): String? {
        return if (isFeatureEnabled("certona_badges_key_value_pair")) {
            val builder = StringBuilder()
            builder.append(BrandManager.INSTANCE.getCurrentBrandPrefix())
            when {
                isFromHome -> builder.append("_home_tbadge")
                isDepartmentPage -> builder.append("_shop_tbadge")
                isFavoritesPage -> builder.append("_favorites_tbadge")
                else -> builder.append("_pdp_tbadge")
            }
            getFeatureVariableString("certona_badges_key_value_pair", builder.toString())
        } else {
            null
        }
    }

    override fun isFavoritesCHASMigrationEnabled() = isFeatureEnabled("favoritesCHASMigrationEnable")

    override fun isPdpCHASMigrationEnabled() = isFeatureEnabled("pdpCHASMigrationEnable")

    override fun isDralatixCHASMigrationEnabled() = isFeatureEnabled("dralatixCHASMigrationEnable")

    /**
     * Returns the pair (variation key, variation id), with empty strings when no variation is
     * active.
     */
    override fun getCertonaRatingPriceDisplay(): Pair<String, String> {
        val variation = featureFlagService.activate("certona_display_rating_price")
        return Pair(variation?.key ?: "", variation?.id ?: "")
    }

    /**
     * Null when no variation id is active; the experiment id inside may be empty if
     * optimizelyConfig is absent.
     */
    override fun getExperimentVariationIdsForCertonaRatingPriceDisplay(): OptimizelyExperimentIdVariationId? {
        return getExperimentVariationIdsIfEnabled("certona_display_rating_price")
    }

    override fun getHPBackToTopScrollValue(): Double? {
        return getFeatureVariableDouble(
            featureKey = "topButtonConfiguration",
            variableKey = "hp_back_to_top_scroll"
        )
    }

    override fun isHomeScreenBackToTopEnable(): Boolean {
        return isFeatureEnabled("enableHomeScreenBackToTop")
    }

    override fun isPLPBackToTopEnable(): Boolean {
        return isFeatureEnabled("enablePLPBackToTop")
    }

    override fun getPLPBackToTopScrollValue(): Double? {
        return getFeatureVariableDouble(
            featureKey = "topButtonConfiguration",
            variableKey = "plp_back_to_top_scroll"
        )
    }

    override fun isSortByTopRatedEnabled(): Boolean {
        return isFeatureEnabled("enableSortByTopRated")
    }

    /**
     * The variable name depends on the current brand prefix; a missing value becomes an empty
     * string.
     */
    override fun getSortByTopRatedCategories(): String {
        return getFeatureVariableString(
            featureKey = "enableSortByTopRated",
            variableKey = BrandManager.INSTANCE.getCurrentBrandPrefix() + "_sort_by_top_rated"
        ) ?: ""
    }

    override fun isDralatixOnPLPEnabled(): Boolean {
        return isFeatureEnabled("enablePLPDralatix")
    }

    override fun isDralatixOnPDPEnabled(): Boolean {
        return isFeatureEnabled("enablePDPDralatix")
    }

    override fun isPDPHyperLinkEnabled(): Boolean {
        return isFeatureEnabled("enableHtmlHyperLink")
    }

    /**
     * With no active variation, "existing_design" is handed to onNull for the key and the id
     * becomes an empty string.
     */
    override fun getShopNavRedesignVariant(): Pair<String, String> {
        val variation = featureFlagService.activate("shop_nav_redesign_test")
        val variationKey = variation?.key.onNull("existing_design")
        val variationId = variation?.id ?: ""

        return Pair(variationKey, variationId)
    }

    /**
     * Maps the experiment key to its experiment id, then adds each variation key mapped to its
     * variation id, and a variation with the same key would overwrite the first entry. Before
     * activation both parts are empty, giving a single entry with an empty id.
     */
    override fun getMapOfVariationsAndIdsFromPercentageOff(): Map<String, String> = mapOf("percentage_off_price_experiment" to getABTestingExperimentID(
        "percentage_off_price_experiment"
    )).plus(getABTestingExperimentVariations("percentage_off_price_experiment"))

    /**
     * Builds exactly the same map as getMapOfVariationsAndIdsFromPercentageOff from the same
     * experiment key.
     */
    override fun getMapOfVariationsAndIdsFromPercentageOffPDP(): Map<String, String> = mapOf("percentage_off_price_experiment" to getABTestingExperimentID(
        "percentage_off_price_experiment"
    )).plus(getABTestingExperimentVariations("percentage_off_price_experiment"))

    /**
     * The id is set only when optimizelyConfig is present and activate returns a variation;
     * otherwise, or when experimentsMap lacks the key, the result stays an empty string.
     */
    override fun getABTestingExperimentID(expKey: String): String {
        var id = ""
        featureFlagService.getOptimizelyConfig()?.let { optimizelyConfig ->
            if (featureFlagService.activate(expKey) != null) {
                id = optimizelyConfig.experimentsMap[expKey]?.id ?: ""
            }
        }
        return id
    }

    /**
     * Maps each variation key to its variation id under the same config-and-activation condition
     * as getABTestingExperimentID; any missing piece gives an empty map.
     */
    override fun getABTestingExperimentVariations(expKey: String): Map<String, String> {
        featureFlagService.getOptimizelyConfig()?.let { optimizelyConfig ->
            if (featureFlagService.activate(expKey) != null) {
                return optimizelyConfig.experimentsMap[expKey]?.variationsMap?.mapValues { it.value.id }
                    ?: emptyMap()
            }
        }
        return emptyMap()
    }

    /**
     * Reads a brand-prefixed boolean variable, and an unset value counts as false.
     */
    override fun isShopRecommendationPriceEnabled() = getFeatureVariableBoolean(
        featureKey = "certona_recommendation_fields",
        variableKey = BrandManager.INSTANCE.getCurrentBrandPrefix() + "_shop_price"
    ).onNull(false)

    override fun isShopRecommendationRatingEnabled() = getFeatureVariableBoolean(
        featureKey = "certona_recommendation_fields",
        variableKey = BrandManager.INSTANCE.getCurrentBrandPrefix() + "_shop_ratings"
    ).onNull(false)

    override fun isEnableHighToLowRatingOption()=
        isFeatureEnabled("enableHighToLowRatingOption", appAttributes)

    /**
     * Uses the same fallback pattern as getShopNavRedesignVariant, with "existing_design" and an
     * empty id.
     */
    override fun getCombinedFilterAndSortVariation(): Pair<String, String> {
        val variation = featureFlagService.activate("combine_filter_sort_test")
        val variationKey = variation?.key.onNull("existing_design")
        val variationId = variation?.id ?: ""

        return Pair(variationKey, variationId)
    }

    /**
     * Uses the same fallback pattern as getShopNavRedesignVariant, for the grid switcher
     * experiment.
     */
    override fun getGridSwitcherPlpTestVariation(): Pair<String, String> {
        val variation = featureFlagService.activate("grid_switcher_plp_test")
        val variationKey = variation?.key.onNull("existing_design")
        val variationId = variation?.id ?: ""

        return Pair(variationKey, variationId)
    }

    /**
     * "control" is handed to onNull for the case where no variation is active.
     */
    override fun getPercentageOffPriceDesign(): String {
        val variation = featureFlagService.activate("percentage_off_price_experiment")
        return variation?.key.onNull("control")
    }

    override fun isHomeNativePeldeToEnable(): Boolean =
        isFeatureEnabled("enableHomeNativePeldeTo")

    override fun getABTestingPDPCertinaPriceMarketingFlagVariant(): String? {
        val variation = featureFlagService.activate("pdp_certona_price_marketing_flag")
        return variation?.key
    }

    /**
     * Produces "pdp_certona_price_marketing_flag(experimentId):variationKey(variationId)", or an
     * empty string without a variation; experimentID is computed before that check, so activate
     * runs twice either way.
     */
    override fun getABTestingPDPCertinaPriceMarketingFlagVariantDetails(): String {
        var variationKey: String? = null
        val variation = featureFlagService.activate("pdp_certona_price_marketing_flag")
        val experimentID = getABTestingExperimentID("pdp_certona_price_marketing_flag")
        variation?.let {
            variationKey = "pdp_certona_price_marketing_flag($experimentID):${it.key}(${it.id})"
        }
        return variationKey ?: ""
    }

    /**
     * The experiment id is fetched first and may be empty; a result exists only when the activated
     * variation has an id.
     */
    override fun getExperimentVariationIdsIfEnabled(experimentKey: String): OptimizelyExperimentIdVariationId? {
        val experimentId = getABTestingExperimentID(experimentKey)
        return getExperimentVariation(experimentKey)?.id?.let {
            OptimizelyExperimentIdVariationId(
                experimentId = experimentId,
                variationId = it
            )
        }
    }

    override fun isPaypalV2Enabled(): Boolean =
        isFeatureEnabledForCurrentAttributes("enableV2PaypalMigration")

    /**
     * True only when the activated key equals the test key; with no variation, the control
     * fallback is compared instead, so the result is false.
     */
    override fun isObrezaABTestingEnabled(): Boolean {
        val variation = featureFlagService.activate("pdp_obreza_view_experiment")
        return variation?.key.onNull("obreza_view_control") == "obreza_view_test"
    }

    /**
     * Follows the same experiment-id plus variation-ids map pattern as
     * getMapOfVariationsAndIdsFromPercentageOff.
     */
    override fun getMapOfVariationsAndIdsFromObreza(): Map<String, String> = mapOf("pdp_obreza_view_experiment" to getABTestingExperimentID(
        "pdp_obreza_view_experiment"
    )).plus(getABTestingExperimentVariations("pdp_obreza_view_experiment"))


    override fun showATNewArrivalsTab(): Boolean {
        return isFeatureEnabled("new_arrivals_tab")
    }

    /**
     * A missing category variable becomes an empty string.
     */
    override fun getNewArrivalsCategoryId(): String {
        return getFeatureVariableString(
            featureKey = "new_arrivals_tab",
            variableKey = "at_new_arrivals_categoryId"
        ) ?: ""
    }

    override fun showONTodaysDealsTab(): Boolean {
        return isFeatureEnabled("old_navy_bottom_nav_deals")
    }

    /**
     * A missing category variable becomes an empty string.
     */
    override fun getTodaysDealsCategoryId(): String {
        return getFeatureVariableString(
            featureKey = "old_navy_bottom_nav_deals",
            variableKey = "oldnavy_bottom_nav_deals_category_id"
        ) ?: ""
    }

}
