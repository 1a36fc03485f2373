package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * A representation of a loyalty award, with its amount and type
 */
data class AwardResponse (

    @SerializedName("amount")
    val amount:Int?,

    @SerializedName("type")
    val type:String?

)
