/*
 * Display values for a promotion card: formatted total strings, optional savings, pre-approval
 * state and brand; there are no defaults.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class PromoCard(
    val promotionDescription: CharSequence,
    val cardImg: Int,
    val legalDetails: String?,
    val total: String,
    val savingsWithCard: Double?,
    val totalWithCard: String?,
    val isPreApproved: Boolean,
    val backgroundCTA: Int,
    val brand: String
)
