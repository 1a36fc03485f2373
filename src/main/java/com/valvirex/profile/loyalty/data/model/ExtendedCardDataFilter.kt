/*
 * Card filter narrowing by customer role types and card identifier types, both string lists.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ExtendedCardDataFilter(
    @SerializedName("cust_role_type") val custRoleTypeValues: List<String>?,
    @SerializedName("card_identifier_types") val cardIdentifierTypesValue: List<String>?
)
