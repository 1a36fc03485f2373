/*
 * Holds one prescreen offer decoded by Gson from JSON: its identifiers, status and vendor
 * decision, offer expiry, the approved product type and level, and the brand, channel, store,
 * register and associate where it was captured.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key reads as null; expiry stays a raw string, and the
 * associateId key is matched exactly as written.
 */
data class PrescreenDetailsResponse(
    @SerializedName("prescreen_id") val prescreenId: String?,
    @SerializedName("prescreen_offer_id") val prescreenOfferId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("vendor_decision_status") val vendorDecisionStatus: String?,
    @SerializedName("vendor_decision_message") val vendorDecisionMessage: String?,
    @SerializedName("offer_expiry_date") val offerExpiryDate: String?,
    @SerializedName("approved_offer_id") val approvedOfferId: String?,
    @SerializedName("approved_product_type") val approvedProductType: String?,
    @SerializedName("approved_product_level") val approvedProductLevel: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("store_number") val storeNumber: String?,
    @SerializedName("register_number") val registerNumber: String?,
    @SerializedName("associateId") val associateId: String?,
    @SerializedName("store_zipcode") val storeZipcode: String?,
)
