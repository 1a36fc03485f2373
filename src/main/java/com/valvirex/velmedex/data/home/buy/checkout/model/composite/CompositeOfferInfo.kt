/*
 * Gson model for an offer's description with an optional link.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeOfferInfo(
    @SerializedName("description") val description: String,
    @SerializedName("link_label") val linkLabel: String? = null,
    @SerializedName("url") val url: String? = null
)
