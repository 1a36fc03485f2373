/*
 * Holds one product entry of a checkout response as Gson reads it, with each property bound to its
 * snake_case JSON key by @SerializedName, and the nested images, vendor, seller, metadata and flag
 * objects read into their own composite types.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without running its constructor, because it has no no-argument form, so
 * the = null defaults apply only to Kotlin callers, and a key missing from the JSON leaves even a
 * non-null property null.
 */
data class CompositeProduct(
	@SerializedName("name") val name: String,
	@SerializedName("url") val url: String,
	@SerializedName("image_url") val imageUrl: String,
	@SerializedName("color") val color: String,
	@SerializedName("size") val size: String,
	@SerializedName("style_id") val styleId: String,
	@SerializedName("sku") val sku: String? = null,
	@SerializedName("customer_choice_number") val customerChoiceNumber: String,
	@SerializedName("description") val description: String,
	@SerializedName("merge_type") val mergeType: String? = null,
	@SerializedName("product_type") val productType: String,
	@SerializedName("shippable") val shippable: Boolean? = null,
	@SerializedName("eligible_return_location_code") val eligibleReturnLocationCode: String? = null,
	@SerializedName("returnable") val returnable: Boolean,
	@SerializedName("auto_added") val autoAdded: Boolean,
	@SerializedName("gift_card") val isGiftCard: Boolean,
	@SerializedName("image_resources") val imageResources: List<CompositeImageResource>,
	@SerializedName("vendor_info") val vendorInfo: CompositeVendorInfo?,
	@SerializedName("seller_attributes") val sellerAttributes: CompositeSellerAttributes? = null,
	@SerializedName("metadata") val metadata: CompositeProductMetadata,
    @SerializedName("product_flags") val productFlags: List<CompositeProductFlags>? = null,
	@SerializedName("rewards_item") val isRewardItem: Boolean,
	@SerializedName("reward_points") val rewardPoints: Int,
)
