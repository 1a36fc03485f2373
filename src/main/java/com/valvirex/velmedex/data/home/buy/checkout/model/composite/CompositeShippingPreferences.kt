/*
 * Carries a shipping group's chosen method and its delivery window, decoded by Gson from the
 * snake_case keys named on each property.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * None of the eight properties has a default, so Kotlin callers must pass each one. The day counts
 * are Ints, the charge is a Double and the dates stay strings.
 */
data class CompositeShippingPreferences(
    @SerializedName("shipping_group_id")
    val shippingGroupId: String,
    @SerializedName("shipping_method")
    val shippingMethod: String,
    @SerializedName("min_days_to_deliver")
    val minDaysToDeliver: Int,
    @SerializedName("max_days_to_deliver")
    val maxDaysToDeliver: Int,
    @SerializedName("delivery_date")
    val deliveryDate: String,
    @SerializedName("delivery_week_day")
    val deliveryWeekDay: String,
    @SerializedName("shipping_description")
    val shippingDescription: String,
    @SerializedName("shipping_charge")
    val shippingCharge: Double
)
