/*
 * Describes one offer with its codes, brand, channel flags and discount values, a burn date window
 * kept as strings, and whether it is applied or expired.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseOffer(
    val applied: Boolean,
    val barCode: String,
    val brand: String,
    val burnEndDate: String,
    val burnStartDate: String,
    val discountPoints: Double,
    val discountAmount: Double,
    val legalTerms: String,
    val marketingDescription: String,
    val onlineChannel: Boolean,
    val promotionCode: String,
    val promotionId: Long,
    val storeChannel: Boolean,
    val isExpired: Boolean)
