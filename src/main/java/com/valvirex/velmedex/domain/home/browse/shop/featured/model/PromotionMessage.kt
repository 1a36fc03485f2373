/*
 * Holds one message's locale code with its marketing and legal text, all of them nullable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class PromotionMessage(
    val localeCode: String?,
    val marketingDescription: String?,
    val legalTermsText: String?
)
