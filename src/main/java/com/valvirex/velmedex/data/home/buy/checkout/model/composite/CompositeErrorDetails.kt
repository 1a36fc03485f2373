/*
 * Gson model of one entry of a composite error's error_details list: its code and message.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeErrorDetails(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String? = null,
)
