/*
 * Bundles an offer's channels, brand, burn period, discount and messages; every field, including
 * error, may be null.
 */
package com.valvirex.profile.loyalty.domain.model

data class BouncebackOffer(
    val applicableChannels: List<String>?,
    val brandCode: String?,
    val brandName: String?,
    val burnPeriod: BurnPeriod?,
    val discount: Discount?,
    val promotionMessages: List<PromotionMessage>?,
    val error: LoyaltyError?
)
