package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * A representation of reward card information for a user
 */
data class CardInfoResponse (

    @SerializedName("status")
    val status:String?,

    @SerializedName("brand")
    val brand:String?,

    @SerializedName("channel")
    val channel:String?
)
