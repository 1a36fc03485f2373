/*
 * Holds one birthday offer's display text and codes. isAddBirthday defaults to false when not
 * given.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

data class BirthdayOfferItem(
    val title: String,
    val description: String,
    val availableDates: String,
    val textLink: String,
    val barCode: String,
    val promoCode: String,
    val applicableBrands: String,
    val legalTerms: String,
    val isAddBirthday: Boolean = false
)
