/*
 * Per-level lists of adjustment discount amounts, as strings, for analytics.
 */
package app.mapper

data class AnalyticsDiscountModel(
        val lineAndBrandLevelDiscount: List<String>?,
        val orderLevelDiscount: List<String>?,
        val plccLevelDiscount: List<String>?
)
