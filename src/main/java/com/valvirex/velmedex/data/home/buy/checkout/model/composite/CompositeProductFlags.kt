/*
 * Holds one flag on a composite product as read by Gson: a required type string, optional message
 * lists and optional info messages.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeProductFlags(
    @SerializedName("flag_type")
    val flagType: String,

    @SerializedName("messages")
    val messages: List<String>? = null,

    @SerializedName("display_messages")
    val displayMessages: List<String>? = null,

    @SerializedName("info_messages")
    val infoMessages: CompositeInfoMessages?
)
