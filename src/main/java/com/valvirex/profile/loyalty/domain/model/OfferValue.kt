/*
 * Carries one offer's fields as an immutable data class with value equality, and every property is
 * nullable, so any of them may be absent.
 */
package com.valvirex.profile.loyalty.domain.model

/**
 * Dates, usage limits and remaining usages are all Strings, and only daysToRedeem is an Int, so
 * callers must parse these Strings before comparing or counting with them.
 */
data class OfferValue(
    val externalCustomerId: String?,
    val promoId: String?,
    val promoName: String?,
    val promoDescription: String?,
    val promoCode: String?,
    val barcode: String?,
    val market: String?,
    val applicableBrands: List<String>?,
    val applicableChannels: String?,
    val dynamicDays: String?,
    val numberOfDaysCodeCanBeUsed: String?,
    val numberOfTimesCodeCanBeUsed: String?,
    val startDate: String?,
    val expirationDate: String?,
    val discountType: String?,
    val awards: List<Award>?,
    val legalTerms: List<LegalTerm>?,
    val firstRedemptionDate: String?,
    val lastDayToRedeem: String?,
    val remainingCodeUsages: String?,
    val remainingCodeUsagesForToday: String?,
    val daysToRedeem: Int?,
    val dynamicDatesFlag: Boolean?,
)
