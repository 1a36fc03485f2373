/*
 * Holds one checkout bag line as Gson maps it from JSON, with nested brand, product, price and
 * promotion objects. Each property is bound to the snake_case key named in its annotation.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Promotions, back order date and store id are the only nullable fields. Their null defaults apply
 * only when Kotlin code calls this constructor, because Gson sets fields by reflection.
 */
data class CompositeBagItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("index")
    val index: Int,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("brand")
    val brand: CompositeBrand,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("product")
    val product: CompositeProduct,
    @SerializedName("price")
    val price: CompositePrice,
    @SerializedName("promotions")
    val promotions: List<CompositePromotion>? = null,
    @SerializedName("inventory_status")
    val inventoryStatus: String,
    @SerializedName("back_order_date")
    val backOrderDate: String? = null,
    @SerializedName("store_id")
    val storeId: String? = null,
    @SerializedName("delivery_group_id")
    val deliveryGroupId: String,
)
