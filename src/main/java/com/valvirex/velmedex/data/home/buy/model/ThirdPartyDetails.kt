/*
 * Holds vendor details for a third-party item; only the vendor id and web vendor name may be null.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ThirdPartyDetails(
    val vendorId: String?,
    val webVendorName: String?,
    val showSellerName: Boolean,
    val vendorStyleNumber: Boolean,
    val vendorUpcCode: String,
    val productTypeName: String
)
