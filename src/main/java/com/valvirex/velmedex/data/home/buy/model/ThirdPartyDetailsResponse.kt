/*
 * Immutable holder of vendor details for a product; only vendorId and webVendorName accept null.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ThirdPartyDetailsResponse(
    val vendorId: String?,
    val webVendorName: String?,
    val showSellerName: Boolean,
    val vendorStyleNumber: Boolean,
    val vendorUpcCode: String,
    val productTypeName: String
)
