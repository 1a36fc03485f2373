/*
 * Holds one checkout order line item as Gson reads it from JSON, binding each property to its
 * snake_case key through @SerializedName and nesting CompositeBrand and CompositePrice objects for
 * brand and price.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties by reflection, so the null defaults take effect only when an item is
 * built in Kotlin code; isRewardItem reads the rewards_item key, and quantity is a plain Int with
 * no range check.
 */
data class CompositeOrderItem(

    @SerializedName("item_id")
    val itemId: String,

    @SerializedName("shipping_group_id")
    val shippingGroupId: String,

    @SerializedName("product_style_id")
    val productStyleId: String,

    @SerializedName("product_sku_id")
    val productSkuId: String,

    @SerializedName("product_type_name")
    val productTypeName: String? = null,

    @SerializedName("brand")
    val brand: CompositeBrand,

    @SerializedName("product_name")
    val productName: String,

    @SerializedName("product_url")
    val productUrl: String,

    @SerializedName("color")
    val color: String,

    @SerializedName("size")
    val size: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("image_path")
    val imagePath: String,

    @SerializedName("pickup_store")
    val pickupStore: String? = null,

    @SerializedName("is_back_order")
    val isBackOrder: Boolean,

    @SerializedName("price")
    val price: CompositePrice,

    @SerializedName("back_order_date")
    val backOrderDate: String? = null,

    @SerializedName("made_to_order")
    val madeToOrder: Boolean? = null,

    @SerializedName("excluded_from_promotion")
    val excludedFromPromotion: Boolean? = null,

    @SerializedName("web_vendor_name")
    val webVendorName: String? = null,

    @SerializedName("rewards_item")
    val isRewardItem: Boolean
)
