/*
 * Gson model of an error body: a numeric status code plus details.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("status_code")
    val statusCode: Int,
    val details: String
)
