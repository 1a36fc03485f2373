/*
 * Holds a vendor's name and number, which Gson reads from the JSON keys vendor_name and
 * vendor_number.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class VendorDetails(
    @SerializedName("vendor_name")
    val vendorName: String?,
    @SerializedName("vendor_number")
    val vendorNumber: String?
)
