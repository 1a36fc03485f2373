/*
 * Vendor data for an item: the id and web name may be null, while the UPC code and product type
 * may not.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class ThirdPartyDetails(
    val vendorId: String?,
    val webVendorName: String?,
    val showSellerName: Boolean,
    val vendorStyleNumber: Boolean,
    val vendorUpcCode: String,
    val productTypeName: String
)
