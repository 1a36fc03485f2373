/*
 * Pairs a brand id with its abbreviated name, mapped from JSON by Gson.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeBrand(
    @SerializedName("id")
    val id: String,
    @SerializedName("abbr_name")
    val abbrName: String
)
