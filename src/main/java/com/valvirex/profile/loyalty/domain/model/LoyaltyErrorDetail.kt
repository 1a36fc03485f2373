/*
 * One entry of LoyaltyError.errorDetails: a status code kept as a String, plus a user-facing
 * message.
 */
package com.valvirex.profile.loyalty.domain.model

data class LoyaltyErrorDetail(
    val statusCode: String?,
    val userMessage: String?
)
