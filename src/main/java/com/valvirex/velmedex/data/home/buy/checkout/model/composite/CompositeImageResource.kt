/*
 * Pairs an image URL with its usage string, both required, for Gson mapping.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeImageResource(
    @SerializedName("url") val url: String,
    @SerializedName("usage") val usage: String
)
