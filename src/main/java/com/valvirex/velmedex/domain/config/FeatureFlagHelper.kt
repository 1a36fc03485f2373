/*
 * Declares the contract through which domain code reads feature flags and experiment settings
 * without depending on the flag service itself. It mixes per-flag properties and functions, most
 * marked deprecated with one shared message, with generic lookups that take a feature or
 * experiment key plus an optional attribute map. Implementations supply every value; this type
 * fixes only names, types and nullability, so callers must handle the nullable results. The
 * declarations impose no call order.
 */
package com.valvirex.velmedex.domain.config

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import kotlin.Pair

/**
 * One shared message keeps every deprecation warning identical, so editing it changes the text
 * shown for all deprecated members at once.
 */
private const val DEPRECATED_DESCRIPTION =
    "Stop adding methods to this class for each flag and instead create a class per flow that uses the public methods of this class, check WalletFeatureFlagsHelper.kt or ProfileFeatureFlagsHelper.kt as example."

/**
 * Silences the static-analysis rule that caps the number of functions in a type, since this
 * interface declares dozens of members.
 */
@Suppress("TooManyFunctions")
interface FeatureFlagHelper {
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getAfterpayCurrency(): String?
    /**
     * The minimum and maximum amounts are nullable, so callers must cope with a missing bound
     * rather than assume a number.
     */
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getAfterpayMinimumAmount(): Double?
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getAfterpayMaximumAmount(): Double?
    fun getABTestingPDPCertinaPriceMarketingFlagVariant(): String?
    fun getABTestingPDPCertinaPriceMarketingFlagVariantDetails(): String
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getABTestingBarclaysCardPlacement(): String
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getAATestingBarclaysCardPlacement(): String
    fun getHPBackToTopScrollValue(): Double?
    fun getPLPBackToTopScrollValue(): Double?
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isAfterpayConfigurationEnabled(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isLoyaltyTierPromoEnabled(): Boolean
    fun isPLPBackToTopEnable(): Boolean
    fun getTodaysDealsCategoryId(): String
    fun getNewArrivalsCategoryId(): String
    fun isObrezaABTestingEnabled(): Boolean
    fun getMapOfVariationsAndIdsFromObreza(): Map<String, String>
    fun getMapOfVariationsAndIdsFromPercentageOff(): Map<String, String>
    fun getMapOfVariationsAndIdsFromPercentageOffPDP(): Map<String, String>
    fun showONTodaysDealsTab(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isBuyMicroServiceHeaderEnabled(): Boolean
    fun showATNewArrivalsTab(): Boolean
    fun isEnableHighToLowRatingOption(): Boolean
    fun isShopRecommendationRatingEnabled(): Boolean
    fun isShopRecommendationPriceEnabled(): Boolean
    fun getSortByTopRatedCategories(): String
    /**
     * These Pair values are typed only as two strings, and which element means what is decided by
     * the implementation, so confirm it before reading first or second.
     */
    fun getCertonaRatingPriceDisplay(): Pair<String, String>
    fun getExperimentVariationIdsForCertonaRatingPriceDisplay(): OptimizelyExperimentIdVariationId?
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getABTestingCertonaCarouselVariant(): Pair<String, String>
    fun getPercentageOffPriceDesign(): String
    fun getShopNavRedesignVariant(): Pair<String, String>
    fun getGridSwitcherPlpTestVariation(): Pair<String, String>
    fun getCombinedFilterAndSortVariation(): Pair<String, String>
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isOrderDeviceIdDisabled(): Boolean
    /**
     * Whether a guest without a token is signed in anonymously at launch, before any screen asks.
     */
    fun isPrefetch(): Boolean
    fun isHomeNativePeldeToEnable(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isDropshipEnabled(): Boolean
    fun isSortByTopRatedEnabled(): Boolean
    /**
     * Both page flags default to false, so a call passing only isFromHome sends false for the
     * department and favorites cases, and getCertonaSchemes below has the same defaults.
     */
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getCertonaTbadges(
        isFromHome: Boolean,
        isDepartmentPage: Boolean = false,
        isFavoritesPage: Boolean = false
    ): String?
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun getCertonaSchemes(
        isFromHome: Boolean,
        isDepartmentPage: Boolean = false,
        isFavoritesPage: Boolean = false
    ): String?
    fun isDralatixOnPLPEnabled(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isDralatixCHASMigrationEnabled(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isPdpCHASMigrationEnabled(): Boolean
    fun isDralatixOnPDPEnabled(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isWriteReviewEnabled(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isFullStoryEnabled(): Boolean
    fun isHomeScreenBackToTopEnable(): Boolean
    @Deprecated(message = DEPRECATED_DESCRIPTION)
    fun isFavoritesCHASMigrationEnabled(): Boolean
    fun getVariationKey(experimentKey: String): String?
    fun isPDPHyperLinkEnabled(): Boolean
    fun isExperimentEnabled(key: String): Boolean
    /**
     * This result is nullable, as is getExperimentVariation, so callers must check for null before
     * using the ids.
     */
    fun getExperimentVariationIdsIfEnabled(experimentKey: String): OptimizelyExperimentIdVariationId?
    fun getExperimentVariation(experimentKey: String): OptimizelyVariation?
    fun getABTestingExperimentVariations(expKey: String): Map<String, String>?
    fun getABTestingExperimentID(expKey: String): String
    fun getAcceleratedCheckoutReviewExperimentKey(experimentKey: String): String?
    /**
     * The attribute map defaults to null, so key-only calls compile, and the typed variable
     * getters below share this shape; all of them return nullable values except
     * getFeatureVariableString.
     */
    fun getFeatureVariableJsonString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): String?
    fun isFeatureEnabled(key: String, attributes: Map<String, String>): Boolean
    fun isFeatureEnabledForCurrentAttributes(key: String): Boolean
    fun isFeatureEnabled(key: String): Boolean
    fun getFeatureVariableBoolean(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): Boolean?
    fun getFeatureVariableInteger(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): Int?
    fun getFeatureVariableDouble(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): Double?
    fun getFeatureVariableString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): String?
    /**
     * Like the next one, but the variation is picked with the app's version and market attributes.
     */
    fun getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(experimentKey: String): String?
    fun getActiveVariationKeyFromExperimentKey(experimentKey: String): String?
    fun isPaypalV2Enabled(): Boolean
}
