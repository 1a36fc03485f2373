/*
 * Carries an info type and a message list, both nullable, so either JSON key may be absent.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeInfoMessages(
    @SerializedName("info_type") val infoType: String? = null,
    @SerializedName("messages") val messages: List<String>? = null,
)
