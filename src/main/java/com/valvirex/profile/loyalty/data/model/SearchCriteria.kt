/*
 * One search criterion of a customer benefits request: its type key (email, phone or external
 * customer id) and the value looked up.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class SearchCriteria(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
)
