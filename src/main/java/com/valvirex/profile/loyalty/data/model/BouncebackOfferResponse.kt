/*
 * Models a bounceback offer that Gson reads from JSON, keeping the burn period, discount,
 * promotion messages and error object in their own nested response types.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON stays null.
 */
data class BouncebackOfferResponse(

    @SerializedName("applicable_channels")
    val applicableChannels: List<String>?,

    @SerializedName("brand_code")
    val brandCode: String?,

    @SerializedName("brand_name")
    val brandName: String?,

    @SerializedName("burn_period")
    val burnPeriod: BurnPeriodResponse?,

    @SerializedName("discount")
    val discount: DiscountResponse?,

    @SerializedName("promotion_messages")
    val promotionMessages: List<PromotionMessageResponse>?,

    @SerializedName("error")
    val error: ErrorResponse?

)
