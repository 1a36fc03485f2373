/*
 * Holds the customer_info section of the benefits payload, with every field nullable so partial
 * records still deserialize.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * isCardHolder is kept as the raw string, not parsed to a Boolean, and a section-level error
 * object sits beside the data fields.
 */
data class CustomerInfoResponse(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("customer_tier") val customerTier: String?,
    @SerializedName("is_card_holder") val isCardHolder: String?,
    @SerializedName("enrollment_brand") val enrollmentBrand: String?,
    @SerializedName("family_members") val familyMembers: List<FamilyMemberResponse>?,
    @SerializedName("error") val error: ErrorResponse?
)
