/*
 * Groups a product's description with nested price, rating and image objects, each optional and
 * all publicly readable.
 */
package app.recommendation.model

import com.google.gson.annotations.SerializedName

class RecommendedProductDetails internal constructor(
    @field:SerializedName(value = "description") val description: String? = null,
    @field:SerializedName(value = "price") val price: RecommendedProductPrice? = null,
    @field:SerializedName(value = "rating") val rating: RecommendedProductRating? = null,
    @field:SerializedName(value = "images") val images: List<RecommendedProductImage>? = null
) {
    /**
     * Nested fields compare through their own equals, so equality here recurses into price, rating
     * and each image.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProductDetails) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (rating != other.rating) return false
        if (images != other.images) return false
        return true
    }

    /**
     * Example: with only description set to "x", the result is "x".hashCode() times 31 cubed
     * (29791), with Int overflow wrapping, since each later null adds 0 after a multiply by 31.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints as InternalRecommendedProductDetails.
     */
    override fun toString(): String {
        return "InternalRecommendedProductDetails(description=$description, price=$price, rating=$rating, images=$images)"
    }
}
