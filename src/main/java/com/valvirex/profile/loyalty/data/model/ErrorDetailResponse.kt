/*
 * Carries one status code and user-facing message from an error reply's details.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ErrorDetailResponse(
    @SerializedName("status_code") val statusCode: String?,
    @SerializedName("user_message") val userMessage: String?
)
