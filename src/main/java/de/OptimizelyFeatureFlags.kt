/*
 * Answers the app's feature-flag and A/B-test questions by forwarding each one to
 * FeatureFlagService, and keeps no cached state of its own. Calls fall into three kinds: on/off
 * checks, variation lookups through findVariation, and typed variable reads. The on/off checks go
 * out either bare or with the appVersion attribute map. Variation lookups turn the found
 * variation's key and id into strings, pairs or maps, with fixed fallbacks when no variation
 * exists. Experiment ids are read from getOptimizelyConfig only after findVariation has confirmed
 * a variation. Some variable names are built at call time from the BrandConfig singleton's brand
 * code.
 */
package de

import app.experiments.ExperimentKeys
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import fg.OptimizelyFlagsPreferences
import com.valvirex.velmedex.framework.utils.Brand
import t10.FeatureFlagService
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation
import app.ext.NullUtils
import app.ext.orZeroInt
import app.experiment.ExperimentService

/**
 * Facade implementation for Optimizely feature flag SDK.
 *
 * This class delegates all feature flag checks to [FeatureFlagService].
 */
class OptimizelyFeatureFlags(
    appVersion: String,
    private val optimizelyFlagsPreferences: OptimizelyFlagsPreferences,
    private val featureFlagService: FeatureFlagService
) : ExperimentService {

    /**
     * Built once from the constructor's appVersion. Only the attribute-aware paths pass it along:
     * isFeatureEnabledWithAttributes, hasFeature and getExperimentValue. isKeyEnabled and the
     * findVariation-based getters never send it.
     */
    private val defaultAttributes: Map<String, String> = mapOf("appVersion" to appVersion)

    override fun isPdpChasMigrationEnabled(): Boolean = isKeyEnabled("pdpCHASMigrationEnable")

    /**
     * With no variation the result is ("", ""). Otherwise it is the variation's key and id, with a
     * null part mapped to "".
     */
    override fun getCertonaDisplayRatingPriceVariation(): Pair<String, String> {
        val v = featureFlagService.findVariation("certona_display_rating_price")
        return Pair(v?.key.orEmpty(), v?.id.orEmpty())
    }

    /**
     * Reads featureEnabled from the found variation rather than calling isFeatureEnabled, so a
     * missing variation counts as false.
     */
    override fun isPdpBuyBoxRedesignTest3Enabled(): Boolean =
        featureFlagService.findVariation("pdp_buy_box_redesign_test3")?.featureEnabled ?: false

    override fun isFavoritesChasMigrationEnabled(): Boolean = isKeyEnabled("favoritesCHASMigrationEnable")

    override fun getCertonaTbadges(
        isFromHome: Boolean,
        isDepartmentPage: Boolean,
        isFavoritesPage: Boolean
    ): String? {
        // Returns null whenever the flag is off, without reading any variable. When the flag is
        // on, the variable name is the brand code plus a page suffix, and the first true argument
        // wins. For example, isDepartmentPage=true with isFavoritesPage=true gives
        // "<brand>_shop_tbadge", and all three false gives the "_pdp_tbadge" suffix.
        return if (isKeyEnabled("certona_badges_key_value_pair")) {
            val brandKey = BrandConfig.getInstance().brandCode
            val sb = java.lang.StringBuilder()
            sb.append(brandKey)
            if (isFromHome) {
                sb.append("_home_tbadge")
            } else if (isDepartmentPage) {
                sb.append("_shop_tbadge")
            } else if (isFavoritesPage) {
                sb.append("_favorites_tbadge")
            } else {
                sb.append("_pdp_tbadge")
            }
            getFeatureVariableString(
                "certona_badges_key_value_pair",
                sb.toString()
            )
        } else null
    }

    override fun isExposedSearchHomeScreenEnabled(): Boolean = isKeyEnabled("enableExposedSearchHomeScreen")

    override fun isFullStoryEnabled(): Boolean = isKeyEnabled("fullStoryEnabled")

    override fun getCertonaSchemes(
        isFromHome: Boolean,
        isDepartmentPage: Boolean,
        isFavoritesPage: Boolean
    ): String? {
        // Follows the same rules as getCertonaTbadges: null when the flag is off, and home beats
        // department beats favorites, with pdp as the default. The difference is that the name
        // ends in "_scheme" and is read from the scheme feature.
        return if (isKeyEnabled("certona_scheme_key_value_pair")) {
            val brand = BrandConfig.getInstance().brandCode
            val sb = java.lang.StringBuilder()
            sb.append(brand)
            if (isFromHome) {
                sb.append("_home_scheme")
            } else if (isDepartmentPage) {
                sb.append("_shop_scheme")
            } else if (isFavoritesPage) {
                sb.append("_favorites_scheme")
            } else {
                sb.append("_pdp_scheme")
            }
            getFeatureVariableString(
                "certona_scheme_key_value_pair",
                sb.toString()
            )
        } else null
    }

    /**
     * Copies only id and key into an OptimizelyVariation and returns null when no variation is
     * found. getFeatureDecision builds on this.
     */
    override fun getVariation(experimentKey: String): OptimizelyVariation? {
        val variation = featureFlagService.findVariation(experimentKey)
        return if (variation != null) {
            OptimizelyVariation(variation.id, variation.key)
        } else null
    }

    /**
     * With no variation the key falls back to "existing_design" and the id is "". Callers
     * therefore always get a non-empty key but may get an empty id.
     */
    override fun getShopNavRedesignVariation(): Pair<String, String> {
        val v = featureFlagService.findVariation("shop_nav_redesign_test")
        return Pair(NullUtils.onNull(v?.key, "existing_design"), v?.id ?: "")
    }

    override fun getNewArrivalsCategoryId(): String =
        getFeatureVariableString(
            "new_arrivals_tab",
            "at_new_arrivals_categoryId"
        ).orEmpty()

    override fun isViBannerEnabled(): Boolean = isKeyEnabled("enable_vi_banner")

    override fun isHomeScreenBackToTopEnabled(): Boolean = isKeyEnabled("enableHomeScreenBackToTop")

    /**
     * Returns "" when no variation exists. Otherwise the experiment id from getExperimentString is
     * combined with the variation id through ExperimentKeys.buildExperimentKey.
     */
    override fun getDepartmentFilterOnSearchExperiment(): String {
        val experiment = "department_filter_on_search"
        val variation = featureFlagService.findVariation(experiment)
        return if (variation != null) {
            ExperimentKeys.buildExperimentKey(getExperimentString(experiment), variation.id)
        } else ""
    }

    override fun isNewArrivalsTabEnabled(): Boolean = isKeyEnabled("new_arrivals_tab")

    /**
     * Calls findVariation twice, once inside isPdpBuyBoxRedesignTest2Enabled and once here. The
     * control key is returned both when featureEnabled is false and when the key is null.
     */
    override fun getPdpBuyBoxRedesignTest2Variant(): String =
        if (isPdpBuyBoxRedesignTest2Enabled()) {
            NullUtils.onNull(
                featureFlagService.findVariation("pdp_buy_box_redesign_test2")?.key,
                "pdp_buy_box_redesign_test2_control"
            )!!
        } else "pdp_buy_box_redesign_test2_control"

    /**
     * Goes through the attribute-aware check, so the appVersion attribute takes part in the
     * decision.
     */
    override fun shouldUseAuthMicroservice(): Boolean =
        isFeatureEnabledWithAttributes("shouldUseAuthMicroservice", defaultAttributes)

    override fun isExposedSearchCategoryEnabled(): Boolean = isKeyEnabled("enableExposedSearchCategory")

    /**
     * True only for the exact key "obreza_view_test". No variation falls back to the control key
     * and counts as false.
     */
    override fun isObrezaViewTestEnabled(): Boolean =
        NullUtils.onNull(
            featureFlagService.findVariation("pdp_obreza_view_experiment")?.key,
            "obreza_view_control"
        ) == "obreza_view_test"

    /**
     * Unlike getExperimentVariant, this uses findVariationFor with the appVersion attributes. The
     * two can therefore answer differently for the same key.
     */
    override fun getExperimentValue(experimentKey: String): String? =
        featureFlagService.findVariationFor(experimentKey, defaultAttributes)?.key

    /**
     * When no variation is found, "control" is given to NullUtils.onNull as the fallback key.
     */
    override fun getPercentageOffPriceVariant(): String =
        NullUtils.onNull(featureFlagService.findVariation("percentage_off_price_experiment")?.key, "control")

    /**
     * The variable name depends on the brand code, for example "<brand>_shop_ratings". A null
     * variable counts as false.
     */
    override fun isCertonaShopRatingsEnabled(): Boolean =
        NullUtils.onNull(
            getFeatureVariableBoolean(
                "certona_recommendation_fields",
                "${BrandConfig.getInstance().brandCode}_shop_ratings"
            ),
            false
        )

    override fun isWriteReviewEnabled(): Boolean =
        isFeatureEnabledWithAttributes("writeReviewEnabled", defaultAttributes)

    override fun isPdpBuyBoxRedesignTest1Enabled(): Boolean =
        featureFlagService.findVariation("pdp_buy_box_redesign_test1")?.featureEnabled ?: false

    override fun isPdsKeywordSearchEnabled(): Boolean = isKeyEnabled("isPDSKeywordSearchEnable")

    /**
     * Returns the raw variation key, or null when no variation is found. No control fallback is
     * applied.
     */
    override fun getCertonaPriceMarketingVariant(): String? =
        featureFlagService.findVariation("pdp_certona_price_marketing_flag")?.key

    /**
     * Returns null when the variable is unavailable. The same afterpayConfiguration feature also
     * serves the maximum amount and the currency, and it is the key that isAfterpayEnabled checks.
     */
    override fun getAfterpayMinimumAmount(): Double? =
        getFeatureVariableDouble(
            "afterpayConfiguration",
            "minimumAmount"
        )

    override fun isBrRedesignEnabled(): Boolean = isKeyEnabled("enableBRRedesign")

    override fun isStarRatingsOnCategorySearchShown(): Boolean = isKeyEnabled("showStarRatingsOnCategorySearch")

    override fun getBarclaysAcquisitionBottomPlacementExperiment(): String {
        val experiment = "barclays_acquisition_bottom_placement"
        val variation = featureFlagService.findVariation(experiment)
        return if (variation != null) {
            ExperimentKeys.buildExperimentKey(getExperimentString(experiment), variation.id)
        } else ""
    }

    /**
     * The experiment key maps to its experiment id, and getExperimentParams adds its own entries.
     * With the Map plus operator, a duplicate key takes the right-hand value. With no variation
     * the result is {"pdp_buy_box_redesign_test1" to ""}.
     */
    override fun getPdpBuyBoxRedesignTest1Params(): Map<String, String> =
        mapOf("pdp_buy_box_redesign_test1" to getExperimentString("pdp_buy_box_redesign_test1")) +
            getExperimentParams("pdp_buy_box_redesign_test1")

    override fun isCategoryFacetRatingEnabled(): Boolean = isKeyEnabled("enableCategoryFacetRating")

    /**
     * The experiment id is computed even when there is no variation. It can be "" while a
     * variation exists if the config lacks the key. The result is null only when getVariation
     * returns null.
     */
    override fun getFeatureDecision(experimentKey: String): AbTestingVariation? {
        val experimentId = getExperimentString(experimentKey)
        val variation = getVariation(experimentKey)
        return variation?.id?.let { AbTestingVariation(experimentId, it) }
    }

    override fun getReviewRatingsOnCategoryPageExperiment(): String {
        val experiment = "review_ratings_on_category_page"
        val variation = featureFlagService.findVariation(experiment)
        return if (variation != null) {
            ExperimentKeys.buildExperimentKey(getExperimentString(experiment), variation.id)
        } else ""
    }

    override fun getPdpBuyBoxRedesignTest3Params(): Map<String, String> =
        mapOf("pdp_buy_box_redesign_test3" to getExperimentString("pdp_buy_box_redesign_test3")) +
            getExperimentParams("pdp_buy_box_redesign_test3")

    /**
     * True exactly when findVariation returns a variation whose key is non-null. This differs from
     * isKeyEnabled, which asks isFeatureEnabled.
     */
    override fun isFeatureOn(key: String): Boolean = featureFlagService.findVariation(key)?.key != null

    /**
     * Calls the service directly. This has the same effect as isKeyEnabled with this key.
     */
    override fun isNewPdpStickyAtbDesignEnabled(): Boolean =
        featureFlagService.isFeatureEnabled("use_new_pdp_sticky_atb_design")

    override fun getCertonaDisplayRatingPriceDecision(): AbTestingVariation? =
        getFeatureDecision("certona_display_rating_price")

    override fun getExperimentVariant(experimentKey: String): String? =
        featureFlagService.findVariation(experimentKey)?.key

    override fun isPlpDralatixEnabled(): Boolean = isKeyEnabled("enablePLPDralatix")

    override fun getHomeBackToTopScroll(): Double? =
        getFeatureVariableDouble(
            "topButtonConfiguration",
            "hp_back_to_top_scroll"
        )

    override fun isAutoSuggestionDepartmentEnabled(): Boolean = isKeyEnabled("isAutoSuggestionDepartment")

    /**
     * Example: experiment id "12", key "v1" and variation id "34" give
     * "pdp_certona_price_marketing_flag(12):v1(34)". With no variation the result is "".
     */
    override fun getCertonaPriceMarketingExperimentLabel(): String {
        val experiment = "pdp_certona_price_marketing_flag"
        val variation = featureFlagService.findVariation(experiment)
        val experimentId = getExperimentString(experiment)
        return variation?.let {
            "$experiment($experimentId):${it.key}(${it.id})"
        }.orEmpty()
    }

    override fun isBuyMicroServiceHeaderEnabled(): Boolean = isKeyEnabled("isBuyMicroServiceHeaderEnabled")

    override fun getPdpBuyBoxRedesignTest2Params(): Map<String, String> =
        mapOf("pdp_buy_box_redesign_test2" to getExperimentString("pdp_buy_box_redesign_test2")) +
            getExperimentParams("pdp_buy_box_redesign_test2")

    /**
     * Not part of ExperimentService. It gates whether getCertonaColorDerivations reads remote
     * colors or uses only the defaults.
     */
    fun isCertonaColorDerivationsHomePageEnabled(): Boolean =
        isFeatureEnabledWithAttributes(
            "certona_color_derivations_home_page",
            defaultAttributes
        )

    override fun getObrezaViewExperimentParams(): Map<String, String> =
        mapOf("pdp_obreza_view_experiment" to getExperimentString("pdp_obreza_view_experiment")) +
            getExperimentParams("pdp_obreza_view_experiment")

    /**
     * Public helper shared by every attribute-aware check. Callers may pass any map, but this
     * class always passes defaultAttributes.
     */
    fun isFeatureEnabledWithAttributes(
        key: String,
        attributes: Map<String, String>
    ): Boolean = featureFlagService.isFeatureEnabledFor(key, attributes)

    /**
     * Same check as isFeatureEnabledWithAttributes, with the appVersion attributes fixed.
     */
    override fun hasFeature(key: String): Boolean = featureFlagService.isFeatureEnabledFor(key, defaultAttributes)

    override fun isV2PaypalMigrationEnabled(): Boolean = hasFeature("enableV2PaypalMigration")

    /**
     * The bare check used by most boolean getters. No attributes are sent.
     */
    override fun isKeyEnabled(key: String): Boolean = featureFlagService.isFeatureEnabled(key)

    override fun isSearchFacetRatingEnabled(): Boolean = isKeyEnabled("enableSearchFacetRating")

    /**
     * Passes the attributes through unchanged. Some callers here omit them, relying on the
     * interface's parameter default.
     */
    override fun getFeatureVariableDouble(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): Double? = featureFlagService.getDoubleVariable(featureKey, variableKey, attributes)

    override fun isStarRatingsOnSearchShown(): Boolean = isKeyEnabled("showStarRatingsOnSearch")

    override fun getFeatureVariableString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): String? = featureFlagService.getStringVariable(featureKey, variableKey, attributes)

    override fun isOrderDeviceIdDisabled(): Boolean = isKeyEnabled("isOrderDeviceIdDisabled")

    override fun getFeatureVariableBoolean(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): Boolean? = featureFlagService.getBooleanVariable(featureKey, variableKey, attributes)

    override fun isHtmlHyperLinkEnabled(): Boolean = isKeyEnabled("enableHtmlHyperLink")

    override fun getFeatureVariableJsonString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>?
    ): String? = featureFlagService.getJsonVariable(featureKey, variableKey, attributes)

    /**
     * Colors of the Certona home page components. A missing, empty or "null" value
     * falls back to the default color.
     */
    override fun getCertonaColorDerivations(): Map<String, String> {
        // LinkedHashMap keeps insertion order: component 1's text, background, rating and
        // rating_price come first, then component 2, and so on up to 4. That makes 16 entries in
        // both branches.
        val map = LinkedHashMap<String, String>()
        val brand = BrandConfig.getInstance().brandCode
        // When this check is false, no variable reads happen and every entry gets its default
        // color.
        val isMigrationEnabled = isCertonaColorDerivationsHomePageEnabled()
        if (isMigrationEnabled) {
            // Each value is read separately, so one missing or blank variable falls back on its
            // own without affecting the others. The comparison lowercases the value first, so
            // "NULL" or "Null" also counts as missing.
            for (count in 1..4) {
                map.put(
                    "${brand}_certona_app_component_${count}_text",
                    getFeatureVariableString(
                        "certona_color_derivations_home_page",
                        "${brand}_certona_app_component_${count}_text"
                    )?.takeIf { it.isNotEmpty() && it.lowercase() != nullString } ?: "#333333"
                )
                map.put(
                    "${brand}_certona_app_component_${count}_background",
                    getFeatureVariableString(
                        "certona_color_derivations_home_page",
                        "${brand}_certona_app_component_${count}_background"
                    )?.takeIf { it.isNotEmpty() && it.lowercase() != nullString } ?: "#FFFFFF"
                )
                map.put(
                    "${brand}_certona_app_component_${count}_rating",
                    getFeatureVariableString(
                        "certona_color_derivations_home_page",
                        "${brand}_certona_app_component_${count}_rating"
                    )?.takeIf { it.isNotEmpty() && it.lowercase() != nullString } ?: "#024A62"
                )
                map.put(
                    "${brand}_certona_app_component_${count}_rating_price",
                    getFeatureVariableString(
                        "certona_color_derivations_home_page",
                        "${brand}_certona_app_component_${count}_rating_price"
                    )?.takeIf { it.isNotEmpty() && it.lowercase() != nullString } ?: "#ED0D0D"
                )
            }
        } else {
            // Uses the same four defaults as the fallbacks in the enabled branch, so both branches
            // produce the same keys.
            for (count in 1..4) {
                map.put("${brand}_certona_app_component_${count}_text", "#333333")
                map.put("${brand}_certona_app_component_${count}_background", "#FFFFFF")
                map.put("${brand}_certona_app_component_${count}_rating", "#024A62")
                map.put("${brand}_certona_app_component_${count}_rating_price", "#ED0D0D")
            }
        }
        return map
    }

    override fun isPdpDralatixEnabled(): Boolean = isKeyEnabled("enablePDPDralatix")

    /**
     * A null variation makes the comparison false. The result is true only when
     * `is("show_filters")` returns true.
     */
    override fun isDepartmentFilterOnSearchShown(): Boolean =
        featureFlagService.findVariation("department_filter_on_search")?.`is`("show_filters") == true

    override fun getGridSwitcherPlpExperiment(): String {
        val experiment = "grid_switcher_plp_test"
        val variation = featureFlagService.findVariation(experiment)
        return if (variation != null) {
            ExperimentKeys.buildExperimentKey(getExperimentString(experiment), variation.id)
        } else ""
    }

    override fun getPdpBuyBoxRedesignTest1Variant(): String =
        if (isPdpBuyBoxRedesignTest1Enabled()) {
            NullUtils.onNull(
                featureFlagService.findVariation("pdp_buy_box_redesign_test1")?.key,
                "pdp_buy_box_redesign_test1_control"
            )!!
        } else "pdp_buy_box_redesign_test1_control"

    override fun isSortByRatingEnabled(): Boolean =
        isFeatureEnabledWithAttributes("enableSortByRating", defaultAttributes)

    override fun getPercentageOffPriceParams(): Map<String, String> =
        mapOf("percentage_off_price_experiment" to getExperimentString("percentage_off_price_experiment")) +
            getExperimentParams("percentage_off_price_experiment")

    override fun isModelToggleOnPdpEnabled(): Boolean = isKeyEnabled("enableModelToggleOnPdp")

    /**
     * Same pattern as isDepartmentFilterOnSearchShown, but with the "show_review_stars" argument
     * on the category-page experiment.
     */
    override fun isReviewStarsOnCategoryPageShown(): Boolean =
        featureFlagService.findVariation("review_ratings_on_category_page")?.`is`("show_review_stars") == true

    /**
     * Calls the service without an attributes argument, bypassing getFeatureVariableString.
     */
    override fun getPdpVideoPosition(): String? =
        featureFlagService.getStringVariable("pdpVideoPosition", "position")

    override fun getPlpBackToTopScroll(): Double? =
        getFeatureVariableDouble(
            "topButtonConfiguration",
            "plp_back_to_top_scroll"
        )

    override fun getBarclaysAcquisitionPlacementExperiment(): String {
        val experiment = "barclays_acquisition_placement"
        val variation = featureFlagService.findVariation(experiment)
        return if (variation != null) {
            ExperimentKeys.buildExperimentKey(getExperimentString(experiment), variation.id)
        } else ""
    }

    /**
     * Both sources are evaluated before combining. The local preference can force the feature on,
     * but the remote flag alone cannot turn it off while the preference is true.
     */
    override fun isLeapfrogTokenBasedApisEnabled(): Boolean {
        val preferenceEnabled = optimizelyFlagsPreferences.isTokenBasedApisEnabled()
        val flagEnabled = isKeyEnabled("leapfrogTokenBasedApis")
        return preferenceEnabled || flagEnabled
    }

    override fun isLoyaltyTierPromoEnabled(): Boolean = featureFlagService.isFeatureEnabled("loyaltyTierPromo")

    override fun isTrendingSearchesEnabled(): Boolean = isKeyEnabled("enableTrendingSearches")

    override fun isTextHelpFeatureEnabled(): Boolean = isKeyEnabled("textHelpFeature")

    override fun isDropshipEnabled(): Boolean =
        isFeatureEnabledWithAttributes("isDropshipEnabled", defaultAttributes)

    /**
     * Only the BananaRepublic brand consults the flag. Every other brand gets false without a
     * service call.
     */
    override fun isNewCdpDesignEnabled(): Boolean =
        if (BrandConfig.getInstance().brand == Brand.BananaRepublic) {
            featureFlagService.isFeatureEnabled("use_new_cdp_design")
        } else false

    /**
     * The result is -1 when the flag is off and 0 when the variable is missing. A non-numeric
     * value such as "50.0" also falls back to 0.
     */
    override fun getLoyaltyTierCardTriggerAmount(): Int =
        if (isKeyEnabled("braze_loyalty_tier_card_trigger_amount")) getFeatureVariableString(
            "braze_loyalty_tier_card_trigger_amount",
            "tier_amount"
        )?.toIntOrNull().orZeroInt() else -1

    override fun getAfterpayCurrency(): String? =
        getFeatureVariableString(
            "afterpayConfiguration",
            "currency"
        )

    override fun shouldUsePaymentMicroservice(): Boolean =
        isFeatureEnabledWithAttributes("shouldUsePaymentMicroservice", defaultAttributes)

    /**
     * Same fallback shape as getShopNavRedesignVariation: ("existing_design", "") when no
     * variation exists.
     */
    override fun getGridSwitcherPlpVariation(): Pair<String, String> {
        val v = featureFlagService.findVariation("grid_switcher_plp_test")
        return Pair(NullUtils.onNull(v?.key, "existing_design"), v?.id ?: "")
    }

    override fun isPlpBackToTopEnabled(): Boolean = isKeyEnabled("enablePLPBackToTop")

    override fun isDralatixChasMigrationEnabled(): Boolean = isKeyEnabled("dralatixCHASMigrationEnable")

    /**
     * Also falls back to ("existing_design", "") when the combine_filter_sort_test variation is
     * missing.
     */
    override fun getCombineFilterSortVariation(): Pair<String, String> {
        val v = featureFlagService.findVariation("combine_filter_sort_test")
        return Pair(NullUtils.onNull(v?.key, "existing_design"), v?.id ?: "")
    }

    override fun getPdpBuyBoxRedesignTest3Variant(): String =
        if (isPdpBuyBoxRedesignTest3Enabled()) {
            NullUtils.onNull(
                featureFlagService.findVariation("pdp_buy_box_redesign_test3")?.key,
                "pdp_buy_box_redesign_test3_control"
            )!!
        } else "pdp_buy_box_redesign_test3_control"

    /**
     * Yields "" in three cases: the config is null, no variation is found, or the config's d() map
     * has no entry for expKey. Every *Params method and every experiment-key getter depends on
     * this value.
     */
    override fun getExperimentString(expKey: String): String =
        featureFlagService.getOptimizelyConfig()?.let { config ->
            if (featureFlagService.findVariation(expKey) != null) {
                // Looks expKey up in the map returned by config.d() and takes that entry's id.
                config.d()[expKey]?.id.orEmpty()
            } else ""
        } ?: ""

    /**
     * Same as isCertonaShopRatingsEnabled but for the "<brand>_shop_price" variable, again with
     * null counted as false.
     */
    override fun isCertonaShopPriceEnabled(): Boolean =
        NullUtils.onNull(
            getFeatureVariableBoolean(
                "certona_recommendation_fields",
                "${BrandConfig.getInstance().brandCode}_shop_price"
            ),
            false
        )

    override fun isExposedSearchPlpEnabled(): Boolean = isKeyEnabled("enableExposedSearchPLP")

    override fun shouldUseOldTabBarDesign(): Boolean = isKeyEnabled("useOldTabBarDesign")

    override fun shouldUseLoyaltyMicroservice(): Boolean =
        isFeatureEnabledWithAttributes("shouldUseLoyaltyMicroservice", defaultAttributes)

    override fun isExposedSearchDepartmentEnabled(): Boolean = isKeyEnabled("enableExposedSearchDepartment")

    override fun isPdpBuyBoxRedesignTest2Enabled(): Boolean =
        featureFlagService.findVariation("pdp_buy_box_redesign_test2")?.featureEnabled ?: false

    override fun getAfterpayMaximumAmount(): Double? =
        getFeatureVariableDouble(
            "afterpayConfiguration",
            "maximumAmount"
        )

    /**
     * Builds exactly the same map as getPercentageOffPriceParams.
     */
    override fun getPercentageOffPriceAttributes(): Map<String, String> =
        mapOf("percentage_off_price_experiment" to getExperimentString("percentage_off_price_experiment")) +
            getExperimentParams("percentage_off_price_experiment")

    /**
     * The variable name carries the brand code. A missing value becomes "".
     */
    override fun getSortByTopRatedValue(): String =
        getFeatureVariableString(
            "enableSortByTopRated",
            "${BrandConfig.getInstance().brandCode}_sort_by_top_rated"
        ).orEmpty()

    /**
     * With no variation the result is ("", "").
     */
    override fun getEmptyBagCertonaVariation(): Pair<String, String> {
        val v = featureFlagService.findVariation("empty_bag_certona")
        return Pair(v?.key.orEmpty(), v?.id.orEmpty())
    }

    /**
     * Returns an empty map when the config is null, no variation is found, or d() has no entry for
     * expKey. In the last case the inner null falls through to the outer elvis.
     */
    override fun getExperimentParams(expKey: String): Map<String, String> =
        featureFlagService.getOptimizelyConfig()?.let { config ->
            if (featureFlagService.findVariation(expKey) != null) {
                // Keeps the keys of the b() map and replaces each value with its id, so the result
                // is a string-to-string map.
                config.d()[expKey]?.b()?.mapValues { it.value.id }
            } else emptyMap()
        } ?: emptyMap()

    /**
     * Enabled purely on the afterpayConfiguration key. The min/max/currency getters do not check
     * this first.
     */
    override fun isAfterpayEnabled(): Boolean = isKeyEnabled("afterpayConfiguration")

    override fun isHighToLowRatingOptionEnabled(): Boolean =
        isFeatureEnabledWithAttributes("enableHighToLowRatingOption", defaultAttributes)

    /**
     * Like isNewCdpDesignEnabled: BananaRepublic only, with false for every other brand.
     */
    override fun isNewPdpDesignEnabled(): Boolean =
        if (BrandConfig.getInstance().brand == Brand.BananaRepublic) {
            featureFlagService.isFeatureEnabled("use_new_pdp_design")
        } else false

    override fun isHomeNativePeldeToEnabled(): Boolean = isKeyEnabled("enableHomeNativePeldeTo")

    override fun isSortByTopRatedEnabled(): Boolean = isKeyEnabled("enableSortByTopRated")
}

/**
 * Compared against the lowercased variable value, so any capitalization of the word is treated as
 * absent.
 */
private const val nullString = "null"
