/*
 * Nullable featured-content fields passed to AnalyticsTracker.trackFeaturedContentViewed.
 */
package app.analytics2

data class FeaturedContentAnalytics(val categoryId: String?, val name: String?, val trackingId: String?, val type: String?, val screenApp: String?)
