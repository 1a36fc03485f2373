/*
 * Holds one promotion's id together with its marketing description and legal terms text.
 */
package com.valvirex.velmedex.domain.home.buy.rewards.model

data class PromotionDescriptionResponse(
    val id: String,
    val marketingDescription: String,
    val legalTermsText: String,
)
