/*
 * Carries one flag attached to a promotion, which Gson reads from the type, name, code and message
 * keys.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositePromotionFlag(
    @SerializedName("type")
    val type: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String
)
