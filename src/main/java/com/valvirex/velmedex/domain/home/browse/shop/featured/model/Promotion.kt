/*
 * Describes a promotion by a required numeric id, with nullable marketing and legal text and an
 * optional list of PromotionMessage entries.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Promotion(
    val promotionId: Long,
    val marketingName: String?,
    val defaultMarketingDescription: String?,
    val defaultLegalTermsText: String?,
    val suppressMarketingMessage: Boolean?,
    val promotionMessages: List<PromotionMessage>?
)
