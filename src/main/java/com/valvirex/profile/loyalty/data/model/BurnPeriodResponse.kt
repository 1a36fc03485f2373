/*
 * Holds an offer's redemption window parsed from JSON, with both datetimes kept as unparsed
 * strings.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class BurnPeriodResponse(

    @SerializedName("days_to_redeem")
    val daysToRedeem: Int?,

    @SerializedName("end_datetime")
    val endDatetime: String?,

    @SerializedName("start_datetime")
    val startDatetime: String?

)
