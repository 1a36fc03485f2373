/*
 * Declares the read-only contract that experiment and feature-flag consumers query, with no state
 * or logic of its own. Most members are Boolean flags or strings, exposed as properties or as
 * no-argument functions, so each implementation decides whether a value is fixed or recomputed on
 * every read. Keyed lookups take an experiment or feature key and mostly return nullable results,
 * so callers must handle a missing variation, value or variable. The feature-variable getters form
 * a typed family over a feature key, a variable key and an optional attribute map.
 */
package app.experiment

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation
import com.valvirex.velmedex.domain.utils.OptimizelyVariation

interface ExperimentService {
    val isDebugMode: Boolean
    val trackingPair: Pair<String, String>
    fun isTrackingEnabled(): Boolean
    val isCartEnabled: Boolean
    /**
     * Both page flags default to false, so a call that passes only isFromHome covers neither a
     * department page nor a favorites page; the result is nullable, so there may be nothing to
     * return.
     */
    fun getCertonaTbadges(
        isFromHome: Boolean,
        isDepartmentPage: Boolean = false,
        isFavoritesPage: Boolean = false
    ): String?

    val isSearchEnabled: Boolean
    val isRecommendationsEnabled: Boolean

    /**
     * Takes the same flags and defaults as getCertonaTbadges and can likewise return null.
     */
    fun getCertonaSchemes(
        isFromHome: Boolean,
        isDepartmentPage: Boolean = false,
        isFavoritesPage: Boolean = false
    ): String?

    fun getVariation(experimentKey: String): OptimizelyVariation?
    val clientPair: Pair<String, String>
    val userId: String
    fun isPromoEnabled(): Boolean
    val isReviewsEnabled: Boolean
    val countryCode: String
    val languageCode: String
    val isPriceVisible: Boolean
    val isSearchBarEnabled: Boolean
    val isCheckoutEnabled: Boolean
    fun isBannerEnabled(): Boolean
    fun getExperimentValue(experimentKey: String): String?
    val brand: String
    fun isLoyaltyEnabled(): Boolean
    val isNotificationEnabled: Boolean
    val isOfflineEnabled: Boolean
    fun isMaintenanceMode(): Boolean
    val region: String?
    val score: Double?
    val isSplashEnabled: Boolean
    val isAnalyticsEnabled: Boolean
    val environment: String
    val attributes: Map<String, String>
    val isGuestCheckout: Boolean
    /**
     * Returns the type imported under the AbTestingVariation alias, not the variation type that
     * getVariation returns.
     */
    fun getFeatureDecision(experimentKey: String): AbTestingVariation?
    val sessionId: String
    val segments: Map<String, String>
    fun isFeatureOn(key: String): Boolean
    val isPersonalized: Boolean
    val defaultDecision: AbTestingVariation?
    fun getExperimentVariant(experimentKey: String): String?
    val isTestMode: Boolean
    val threshold: Double?
    val isLoggingEnabled: Boolean
    val platform: String
    fun isDarkMode(): Boolean
    val userTraits: Map<String, String>
    val eventTags: Map<String, String>
    fun hasFeature(key: String): Boolean
    fun isReady(): Boolean
    fun isKeyEnabled(key: String): Boolean
    val isOptedIn: Boolean
    /**
     * The attribute map defaults to null so callers may omit it; this getter and the String,
     * Boolean and JSON getters below share the same parameters, and each may return null.
     */
    fun getFeatureVariableDouble(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): Double?

    val isAutoTrack: Boolean
    fun getFeatureVariableString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): String?

    val isRetryEnabled: Boolean
    fun getFeatureVariableBoolean(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): Boolean?

    val isCacheEnabled: Boolean
    /**
     * Returns the JSON as a String, so any parsing is left to the caller.
     */
    fun getFeatureVariableJsonString(
        featureKey: String,
        variableKey: String,
        attributes: Map<String, String>? = null
    ): String?

    val headers: Map<String, String>
    val isVerbose: Boolean
    fun isEnabledInRegion(): Boolean
    val appVersion: String
    val buildNumber: String
    val isLive: Boolean
    val customMetrics: Map<String, String>
    fun isSandbox(): Boolean
    fun isCompressed(): Boolean
    val projectId: String?
    val sampleRate: Double?
    val deviceId: String
    fun isPrefetch(): Boolean
    fun isPrefetchEnabled(): Boolean
    val isCrashReporting: Boolean
    val isDeepLink: Boolean
    fun isRegistered(): Boolean
    fun isSignedIn(): Boolean
    val retryCount: Int
    val screenName: String?
    fun isPaused(): Boolean
    val sessionPair: Pair<String, String>
    val isPremium: Boolean
    val isConnected: Boolean
    val partnerPair: Pair<String, String>
    val platformName: String
    /**
     * Unlike getExperimentValue and getExperimentVariant, this returns a non-null String, so
     * implementations must supply a value for every key.
     */
    fun getExperimentString(expKey: String): String
    val isOnline: Boolean
    val isFirstLaunch: Boolean
    val isEmulator: Boolean
    val isRooted: Boolean
    val isBetaUser: Boolean
    val isInternal: Boolean
    val discount: Double?
    val labels: Map<String, String>
    val storeName: String
    val userPair: Pair<String, String>
    fun getExperimentParams(expKey: String): Map<String, String>
    val isSubscribed: Boolean
    val isLocked: Boolean
    val isHidden: Boolean
    val isCharging: Boolean
    val isMuted: Boolean
}
