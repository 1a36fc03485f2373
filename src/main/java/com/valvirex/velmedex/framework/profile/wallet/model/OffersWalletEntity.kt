/*
 * Describes one wallet offer as an immutable value carrying promotion identifiers, discount
 * figures, channel flags, burn dates, legal text and applied and expired status.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

/**
 * Shared default for every text field, so omitted strings come out empty rather than null.
 */
private val EMPTY_STRING = ""

/**
 * Every parameter has a default, so callers may pass only known fields; equality compares all
 * fourteen.
 */
data class OffersWalletEntity(
    val brand: String = EMPTY_STRING,
    val onlineChannel: Boolean = false,
    val storeChannel: Boolean = false,
    val promotionId: Long = 0,
    val promotionCode: String = EMPTY_STRING,
    val discountPoints: Double = 0.0,
    val discountAmount: Double = 0.0,
    val marketingDescription: String = EMPTY_STRING,
    val barCode: String = EMPTY_STRING,
    val burnStartDate: String = EMPTY_STRING,
    val burnEndDate: String = EMPTY_STRING,
    val legalTerms: String = EMPTY_STRING,
    val applied: Boolean = false,
    val isExpired: Boolean = false
)
