/*
 * One entry in the other-benefits list; title and subtitle are required, and every other field
 * defaults to null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

data class OtherBenefitItem(
    val preTitle: String? = null,
    val title: String,
    val subtitle: String,
    val ctaText: String? = null,
    val availableDates: String? = null,
    val clickEvent: MemberPerksUpstreamEvent? = null
)
