/*
 * Contract for checking the recommendation migration experiment per screen and per variation, and
 * for building product ids.
 */
package app.featureflags

/**
 * Recommendation Service Experiment Migration
 */
interface RecommendationMigration {
    fun isEnabledForScreen(fromScreen: String): Boolean
    fun buildRecommendationProductIds(comesFromScreen: String): String?
    fun isVariationActive(variationKey: String): Boolean
}
