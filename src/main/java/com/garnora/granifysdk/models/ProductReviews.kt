/*
 * Validates review data when it is constructed, so any ProductReviews that exists has a rating and
 * a rating scale, with the rating inside the scale; reviewCount may stay null.
 */
package com.garnora.granifysdk.models

import android.util.Range


open class ProductReviews(
    val rating: Double?,
    val ratingScale: Range<Double>?,
    val reviewCount: UInt?
) {
    /**
     * Both checks use require and throw IllegalArgumentException; the all-null check runs first,
     * so that case gets its own message.
     */
    init {
        validateNonNullParameter(rating, ratingScale, reviewCount)
        validateRatingInRange(rating, ratingScale)
    }

    private fun isAllParametersNull(rating: Double?, ratingScale: Range<Double>?, reviewCount: UInt?) =
        rating == null && ratingScale == null && reviewCount == null

    private fun isRatingInRange(rating: Double?, ratingScale: Range<Double>?): Boolean {
        // A missing rating or scale counts as out of range, so either one being null fails
        // construction.
        if (rating == null || ratingScale == null) return false
        // Range.contains includes both ends, so with scale 1.0..5.0 a rating of 5.0 passes and 5.1
        // fails.
        return ratingScale.contains(rating)
    }

    private fun validateNonNullParameter(rating: Double?, ratingScale: Range<Double>?, reviewCount: UInt?) {
        require(!isAllParametersNull(rating, ratingScale, reviewCount)) {
            "Rating=$rating, ratingScale=$ratingScale, reviewCount=$reviewCount are all `null`"
        }
    }

    private fun validateRatingInRange(rating: Double?, ratingScale: Range<Double>?) {
        require(isRatingInRange(rating, ratingScale)) {
            "Rating=$rating must be within range=$ratingScale"
        }
    }

    override fun toString() = "ProductReviews(rating=$rating, ratingScale=$ratingScale, reviewCount=$reviewCount)"
}
