/*
 * Answers home page flag queries from a weakly held FeatureFlagHelper, and each lookup falls back
 * to false, 0 or default colors when that helper is gone. Each Boolean switch maps to one flag
 * key, some through isFeatureEnabledForCurrentAttributes and others through isFeatureEnabled.
 * getATCertonaColorDerivationHome first calls isCertonaColorDerivationsHomePageEnabled, then
 * builds sixteen color entries from flag variables or from fixed hex defaults.
 */
@file:JvmName("HomePageFeatureFlagHelperKt")

package com.valvirex.velmedex.framework.home.browse

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import java.lang.ref.WeakReference

private const val IS_ENABLE_INDIVIDUAL_HOME_UI = "isEnableIndividualHomeUi"

private const val USE_OLD_TAB_BAR_DESIGN = "useOldTabBarDesign"

private const val USE_NEW_PLP_DESIGN = "use_new_cdp_design"

private const val USE_NEW_PDP_DESIGN = "use_new_pdp_design"

private const val EXPOSED_SEARCH_ON_HOME_SCREEN = "enableExposedSearchHomeScreen"

/**
 * Used both as the flag that must be enabled and as the feature whose tier_amount variable is
 * read.
 */
private const val BRAZE_LOYALTY_TIER_TRIGGER_AMOUNT = "braze_loyalty_tier_card_trigger_amount"

private const val BRAZE_LOYALTY_TIER_AMOUNT = "tier_amount"

const val CERTONA_COLOR_DERIVATIONS_HOME_PAGE = "certona_color_derivations_home_page"

/**
 * Keys are joined as prefix + this + index + suffix; for example, prefix at with index 2 and TEXT
 * gives at_certona_app_component_2_text.
 */
private const val CERTONA_APP_COMPONENT = "_certona_app_component_"

private const val TEXT = "_text"

private const val BACKGROUND = "_background"

private const val RATING = "_rating"

/**
 * This suffix itself begins with _rating, so a price key such as
 * at_certona_app_component_1_rating_price starts with the matching rating key; the two stay
 * separate because the map compares whole strings.
 */
private const val PRICE = "_rating_price"

/**
 * These four are the defaults used for text, background, rating and price when a color variable is
 * null, empty or the text null.
 */
private const val GREY_20 = "#333333"

private const val WHITE = "#FFFFFF"

private const val WAVE_BLUE = "#024A62"

private const val RED = "#ED0D0D"

//marketing fields
private const val PRICE_FIELD_IN_HOME_PRODUCT_RECOMMEND = "enable_price_field_in_home_product_recommendations"

private const val MARKETING_FIELD_IN_HOME_PRODUCT = "enable_marketing_flags_field_in_home_product_recommendations"

private const val PERCENTAGE_OFF_FIELD_IN_HOME_PRODUCT =
    "enable_percentage_off_field_in_home_product_recommendations"

private const val RATINGS_FIELD_IN_HOME_PRODUCT = "enable_ratings_field_in_home_product_recommendations"

/**
 * Implementation of [HomePageFeatureFlagHelper] interface.
 */
class HomePageFeatureFlagHelperImpl(
    featureFlagHelper: FeatureFlagHelper
) : HomePageFeatureFlagHelper {

    /**
     * Held weakly, so the helper can be collected while this object still lives; every method
     * handles get() returning null.
     */
    private val featureFlagHelperRef = WeakReference(featureFlagHelper)
    /**
     * The value is compared after lowercasing, so a remote value of null in any letter case counts
     * as unset and falls back to a default color.
     */
    private val nullStringValue = "null"

    /**
     * This method returns `true` only if isEnableIndividualHomeUi is enabled for the current attributes, else it will return `false`.
     */
    override fun isIndividualRenderEnabledForHomeUi(): Boolean {
        // This uses the current-attributes check, unlike the plain isFeatureEnabled switches
        // below; a missing helper gives false.
        return featureFlagHelperRef.get()
            ?.isFeatureEnabledForCurrentAttributes(IS_ENABLE_INDIVIDUAL_HOME_UI)
            ?: false
    }

    override fun isOldTabBarDesignEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(USE_OLD_TAB_BAR_DESIGN)
            ?: false
    }

    override fun isPLPRedesignEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(USE_NEW_PLP_DESIGN)
            ?: false
    }

    override fun isPDPRedesignEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(USE_NEW_PDP_DESIGN)
            ?: false
    }

    override fun isExposedSearchOnHomeScreenEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(EXPOSED_SEARCH_ON_HOME_SCREEN)
            ?: false
    }

    /**
     * Returns the tier_amount variable as an Int when the flag is enabled and -1 when it is
     * disabled; a missing helper or a null variable goes through orZero. Text that does not
     * parse as an Int also gives 0, while a value of 50 gives 50.
     */
    override fun getLoyaltyTierCardTriggerAmount(): Int {
        return featureFlagHelperRef.get()?.let {
            val loyaltyTierCardAmount =
                if (it.isFeatureEnabled(BRAZE_LOYALTY_TIER_TRIGGER_AMOUNT)) {
                    it.getFeatureVariableString(
                        BRAZE_LOYALTY_TIER_TRIGGER_AMOUNT,
                        BRAZE_LOYALTY_TIER_AMOUNT
                    )?.toIntOrNull().orZero()
                } else -1
            loyaltyTierCardAmount
        }.orZero()
    }

    /**
     * Returns a certona color derivation map based on the brand prefix
     */
    override fun getATCertonaColorDerivationHome(brandPrefix: String): Map<String, String> {
        val colorMap = mutableMapOf<String, String>()
        // When the flag is off, or the helper is gone so the check reads false, the else branch
        // fills all sixteen keys with defaults.
        if (isCertonaColorDerivationsHomePageEnabled()) {
            // Components are numbered 1 through 4, and each one gets four keys, so a full map
            // holds 16 entries.
            for (i in 1..4) {
                val textKey = brandPrefix + CERTONA_APP_COMPONENT + i + TEXT
                val backgroundKey = brandPrefix + CERTONA_APP_COMPONENT + i + BACKGROUND
                val ratingKey = brandPrefix + CERTONA_APP_COMPONENT + i + RATING
                val priceKey = brandPrefix + CERTONA_APP_COMPONENT + i + PRICE

                // No entries are added for this component when the helper is gone
                val featureFlagHelper = featureFlagHelperRef.get() ?: continue

                val text = featureFlagHelper.getFeatureVariableString(
                    CERTONA_COLOR_DERIVATIONS_HOME_PAGE,
                    textKey
                )
                // For example, a text variable of NULL lowercases to null and yields GREY_20,
                // while any other non-empty value is kept as given without being checked as a
                // color.
                val textColor =
                    if (text.isNullOrEmpty() || (text.lowercase() == nullStringValue)) GREY_20 else text
                colorMap[textKey] = textColor

                val backgroundColor = featureFlagHelper.getFeatureVariableString(
                    CERTONA_COLOR_DERIVATIONS_HOME_PAGE,
                    backgroundKey
                )
                val bgColor =
                    if (backgroundColor.isNullOrEmpty() || backgroundColor.lowercase() == nullStringValue) WHITE else backgroundColor
                colorMap[backgroundKey] = bgColor

                val rating = featureFlagHelper.getFeatureVariableString(
                    CERTONA_COLOR_DERIVATIONS_HOME_PAGE,
                    ratingKey
                )
                val ratingColor =
                    if (rating.isNullOrEmpty() || rating.lowercase() == nullStringValue) WAVE_BLUE else rating
                colorMap[ratingKey] = ratingColor

                val price = featureFlagHelper.getFeatureVariableString(
                    CERTONA_COLOR_DERIVATIONS_HOME_PAGE,
                    priceKey
                )
                val priceColor =
                    if (price.isNullOrEmpty() || price.lowercase() == nullStringValue) RED else price
                colorMap[priceKey] = priceColor
            }
        } else {
            for (i in 1..4) {
                val textKey = brandPrefix + CERTONA_APP_COMPONENT + i + TEXT
                val backgroundKey = brandPrefix + CERTONA_APP_COMPONENT + i + BACKGROUND
                val ratingKey = brandPrefix + CERTONA_APP_COMPONENT + i + RATING
                val priceKey = brandPrefix + CERTONA_APP_COMPONENT + i + PRICE

                colorMap[textKey] = GREY_20
                colorMap[backgroundKey] = WHITE
                colorMap[ratingKey] = WAVE_BLUE
                colorMap[priceKey] = RED
            }
        }
        // With the flag on, a helper collected partway through the loop leaves the later
        // components with no entries, so the map can hold fewer than 16 keys.
        return colorMap
    }

    /**
     * This method returns `true` only if certona_color_derivations_home_page is enabled for the current attributes, else it will return `false`.
     */
    override fun isCertonaColorDerivationsHomePageEnabled(): Boolean {
        // Returns false when the helper is gone, which sends getATCertonaColorDerivationHome to
        // its all-default branch.
        return featureFlagHelperRef.get()
            ?.isFeatureEnabledForCurrentAttributes(CERTONA_COLOR_DERIVATIONS_HOME_PAGE) ?: false
    }

    /**
     * This method and the three below use the plain isFeatureEnabled check and return false when
     * no helper is available.
     */
    override fun isPriceFieldInHomeProductRecommendationEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(PRICE_FIELD_IN_HOME_PRODUCT_RECOMMEND)
            ?: false
    }

    override fun isMarketingFlagFieldInHomeProductEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(MARKETING_FIELD_IN_HOME_PRODUCT)
            ?: false
    }

    override fun isEnablePercentageOffFieldInHomeProductEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(PERCENTAGE_OFF_FIELD_IN_HOME_PRODUCT)
            ?: false
    }

    override fun isRatingsFieldInHomeProductRecommendationEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabled(RATINGS_FIELD_IN_HOME_PRODUCT)
            ?: false
    }
}
