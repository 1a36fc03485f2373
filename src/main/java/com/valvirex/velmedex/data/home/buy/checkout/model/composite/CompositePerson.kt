/*
 * Holds a person's name and an optional phone for Gson under snake_case keys; the phone stays null
 * when omitted.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositePerson(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone")
    val phone: String? = null
)
