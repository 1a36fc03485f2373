/*
 * Closed set of conversion kinds, each carrying its request value string.
 */
package app.rewards

sealed class ConversionType(val value: String) {
  object PointsToDiscountRatio : ConversionType("points-to-discount-ratio")

  object Charities : ConversionType("charities")
}
