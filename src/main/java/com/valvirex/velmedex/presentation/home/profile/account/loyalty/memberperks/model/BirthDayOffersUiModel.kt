/*
 * Groups a section title with the birthday offer items shown under it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

data class BirthDayOffersUiModel(val title: String, val offers: List<BirthdayOfferItem>)
