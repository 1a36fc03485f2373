/*
 * Gson model of a composite error: a message plus a required list of error details.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeErrorMessage(
    @SerializedName("message")
    val message: String,
    @SerializedName("error_details")
    val errorDetails: List<CompositeErrorDetails>,
)
