/*
 * Gson model of a SKU's stock status, where estimatedShipTs maps estimated_ship_ts and both fields
 * are nullable.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class SkuInventoryStatus(
    @SerializedName("estimated_ship_ts")
    val estimatedShipTs: String?,
    val status: String?
)
