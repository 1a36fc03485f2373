/*
 * Describes one product image by content type, content path and image URL, plus a private crops
 * list used only by equality, hashing and printing.
 */
package app.recommendation.model

import com.google.gson.annotations.SerializedName

/**
 * crops is List<Any?>, so Gson fills its elements with its default untyped values, such as maps
 * for JSON objects and Double for numbers.
 */
class RecommendedProductImage internal constructor(
    @field:SerializedName(value = "content_type") val contentType: String? = null,
    @field:SerializedName(value = "full_content_path") val fullContentPath: String? = null,
    @field:SerializedName(value = "image_url") val imageUrl: String? = null,
    @field:SerializedName(value = "crops") private val crops: List<Any?>? = null
) {
    /**
     * Crops compare element by element with their own equals, so two images differ if any nested
     * crop value differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProductImage) return false
        if (contentType != other.contentType) return false
        if (fullContentPath != other.fullContentPath) return false
        if (imageUrl != other.imageUrl) return false
        if (crops != other.crops) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentType?.hashCode() ?: 0
        result = 31 * result + (fullContentPath?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (crops?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints as InternalRecommendedProductImage.
     */
    override fun toString(): String {
        return "InternalRecommendedProductImage(contentType=$contentType, fullContentPath=$fullContentPath, imageUrl=$imageUrl, crops=$crops)"
    }
}
