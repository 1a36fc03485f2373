/*
 * Gson-mapped legal text paired with its locale code, both nullable.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class LegalTermResponse(
    @SerializedName("locale_code") val localeCode: String?,
    @SerializedName("text") val text: String?
)
