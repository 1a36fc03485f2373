/*
 * Carries a product's alternate identifiers as Gson reads them from JSON. Each Kotlin property is
 * bound to a snake_case key through @SerializedName, so a property can be renamed freely, but
 * changing the string breaks the mapping. The identifiers cover style, customer choice, SKU and
 * UPC codes across online, retail, vendor, legacy and universal schemes.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a key missing from the payload leaves that field null.
 */
data class AlternateIds(
    @SerializedName("online_legacy_customer_choice_number")
    val onlineLegacyCustomerChoiceNumber: String?,
    @SerializedName("retail_legacy_customer_choice_number")
    val retailLegacyCustomerChoiceNumber: String?,
    @SerializedName("universal_customer_choice_number")
    val universalCustomerChoiceNumber: String?,
    @SerializedName("vendor_customer_choice_id")
    val vendorCustomerChoiceId: String?,
    @SerializedName("legacy_style_id")
    val legacyStyleId: String?,
    @SerializedName("vendor_style_id")
    val vendorStyleId: String?,
    @SerializedName("universal_sku_number")
    val universalSkuNumber: String?,
    @SerializedName("online_legacy_sku_number")
    val onlineLegacySkuNumber: String?,
    @SerializedName("retail_legacy_sku_id")
    val retailLegacySkuId: String?,
    @SerializedName("online_upc_code")
    val onlineUpcCode: String?,
    @SerializedName("vendor_upc_code")
    val vendorUpcCode: String?,
    @SerializedName("retail_upc_code")
    val retailUpcCode: String?,
    @SerializedName("universal_style_number")
    val universalStyleNumber: String?,
    @SerializedName("legacy_style_number")
    val legacyStyleNumber: String?
)
