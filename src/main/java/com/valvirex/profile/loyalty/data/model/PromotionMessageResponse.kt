/*
 * Carries promotion text for one locale, its legal terms and marketing description, decoded from
 * snake_case keys.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class PromotionMessageResponse(
    @SerializedName("legal_terms") val legalTerms: String?,
    @SerializedName("locale_code") val localeCode: String?,
    @SerializedName("marketing_description") val marketingDescription: String?
)
