/*
 * Models an error body: a top-level message plus a list of per-item details.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("error_details") val errorDetails: List<ErrorDetailResponse>?
)
