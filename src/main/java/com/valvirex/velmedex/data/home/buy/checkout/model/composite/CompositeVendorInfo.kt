/*
 * Describes an item's vendor, which Gson parses from checkout JSON.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only styleNumber is nullable and may be missing.
 */
data class CompositeVendorInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("style_number")
    val styleNumber: String?=null,
    @SerializedName("upc_code")
    val upcCode: String,
)
