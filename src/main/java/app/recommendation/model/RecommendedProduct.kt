/*
 * Maps one recommended item from JSON, with every field nullable and defaulting to null; only
 * itemId, inventoryStatus, marketingFlags and productDetails are readable from outside, while the
 * rest are kept for equality, hashing and printing.
 */
package app.recommendation.model

import com.google.gson.annotations.SerializedName

class RecommendedProduct internal constructor(
    @field:SerializedName(value = "item_type") private val itemType: String? = null,
    @field:SerializedName(value = "item_id") val itemId: String? = null,
    @field:SerializedName(value = "score") private val score: String? = null,
    @field:SerializedName(value = "catalog_status") private val catalogStatus: String? = null,
    @field:SerializedName(value = "inventory_status") val inventoryStatus: String? = null,
    @field:SerializedName(value = "web_product_type") private val webProductType: String? = null,
    @field:SerializedName(value = "primary_category_id") private val primaryCategoryId: String? = null,
    @field:SerializedName(value = "marketing_flags") val marketingFlags: List<String>? = null,
    @field:SerializedName(value = "badges") private val badges: List<String>? = null,
    @field:SerializedName(value = "product_details") val productDetails: RecommendedProductDetails? = null
) {
    /**
     * All ten fields are compared in turn; lists compare element by element in order, so
     * marketingFlags ["a","b"] and ["b","a"] are unequal, and productDetails defers to
     * RecommendedProductDetails.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProduct) return false
        if (itemType != other.itemType) return false
        if (itemId != other.itemId) return false
        if (score != other.score) return false
        if (catalogStatus != other.catalogStatus) return false
        if (inventoryStatus != other.inventoryStatus) return false
        if (webProductType != other.webProductType) return false
        if (primaryCategoryId != other.primaryCategoryId) return false
        if (marketingFlags != other.marketingFlags) return false
        if (badges != other.badges) return false
        if (productDetails != other.productDetails) return false
        return true
    }

    /**
     * A null field adds 0 but an empty list hashes to 1, so badges null and badges empty give
     * different hashes, consistent with equals, which also treats them as different.
     */
    override fun hashCode(): Int {
        var result = itemType?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (catalogStatus?.hashCode() ?: 0)
        result = 31 * result + (inventoryStatus?.hashCode() ?: 0)
        result = 31 * result + (webProductType?.hashCode() ?: 0)
        result = 31 * result + (primaryCategoryId?.hashCode() ?: 0)
        result = 31 * result + (marketingFlags?.hashCode() ?: 0)
        result = 31 * result + (badges?.hashCode() ?: 0)
        result = 31 * result + (productDetails?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists print via their own toString and productDetails via its nested toString, all under the
     * name InternalRecommendedProduct.
     */
    override fun toString(): String {
        return "InternalRecommendedProduct(itemType=$itemType, itemId=$itemId, score=$score, catalogStatus=$catalogStatus, inventoryStatus=$inventoryStatus, webProductType=$webProductType, primaryCategoryId=$primaryCategoryId, marketingFlags=$marketingFlags, badges=$badges, productDetails=$productDetails)"
    }
}
