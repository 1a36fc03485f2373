/*
 * Holds one SKU record as Gson reads it from JSON, with @SerializedName tying each snake_case key
 * to a camelCase property.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Every field but madeToOrder is nullable, so a missing key leaves null; days to ship and
 * assortment ids stay raw strings.
 */
data class Skus(
    @SerializedName(value = "sku_id") val skuId: String?,
    @SerializedName(value = "alternate_ids") val alternateIds: AlternateIds?,
    val description: String?,
    @SerializedName(value = "estimated_days_to_ship") val estimatedDaysToShip: String?,
    @SerializedName(value = "inventory_status") val inventoryStatus: SkuInventoryStatus?,
    @SerializedName(value = "made_to_order") val madeToOrder: Boolean = false,
    val price: MvgPrice?,
    @SerializedName(value = "size_code") val sizeCode: String?,
    @SerializedName(value = "size_dimension1") val sizeDimension1: String?,
    @SerializedName(value = "size_dimension2") val sizeDimension2: String?,
    @SerializedName(value = "assortment_ids") val assortmentIds: String?
)
