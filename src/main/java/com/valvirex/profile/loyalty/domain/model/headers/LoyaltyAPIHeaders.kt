/*
 * Optional header values for loyalty calls; every field defaults to null.
 */
package com.valvirex.profile.loyalty.domain.model.headers

data class LoyaltyAPIHeaders(
    val acceptLanguage: String? = null,
    val isPIIRequired: Boolean? = null,
    val previewType: String? = null
)
