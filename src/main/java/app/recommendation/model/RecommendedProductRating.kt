/*
 * Holds rating and review counts plus an average rating; ratingCount is private and used only by
 * equality, hashing and printing.
 */
package app.recommendation.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName("average_rating") without value= sets the same key as the named form used on the
 * other fields.
 */
class RecommendedProductRating internal constructor(
    @field:SerializedName(value = "rating_count") private val ratingCount: Int? = null,
    @field:SerializedName(value = "review_count") val reviewCount: Int? = null,
    @field:SerializedName("average_rating") val averageRating: Double? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProductRating) return false
        if (ratingCount != other.ratingCount) return false
        if (reviewCount != other.reviewCount) return false
        if (averageRating != other.averageRating) return false
        return true
    }

    /**
     * Example: ratingCount 2, reviewCount 3, averageRating null gives 2, then 31*2+3=65, then
     * 31*65+0=2015.
     */
    override fun hashCode(): Int {
        var result = ratingCount?.hashCode() ?: 0
        result = 31 * result + (reviewCount?.hashCode() ?: 0)
        result = 31 * result + (averageRating?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints as InternalRecommendedProductRating.
     */
    override fun toString(): String {
        return "InternalRecommendedProductRating(ratingCount=$ratingCount, reviewCount=$reviewCount, averageRating=$averageRating)"
    }
}
