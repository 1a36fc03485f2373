/*
 * Holds one wallet promotion offer as immutable data: channels, discount values, codes, burn
 * window strings, and applied and expired flags, with applied defaulting to false.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class OffersWallet(
    val brand: String,
    val onlineChannel: Boolean,
    val storeChannel: Boolean,
    val promotionId: Long,
    val promotionCode: String,
    val discountPoints: Double,
    val discountAmount: Double,
    val marketingDescription: String,
    val barCode: String,
    val burnStartDate: String,
    val burnEndDate: String,
    val legalTerms: String,
    val applied: Boolean = false,
    val isExpired: Boolean
)
