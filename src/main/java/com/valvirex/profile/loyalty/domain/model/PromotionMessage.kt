/*
 * Holds a promotion's legal and marketing text with a locale code, all as nullable strings.
 */
package com.valvirex.profile.loyalty.domain.model

data class PromotionMessage(
    val legalTerms: String?,
    val localeCode: String?,
    val marketingDescription: String?
)
