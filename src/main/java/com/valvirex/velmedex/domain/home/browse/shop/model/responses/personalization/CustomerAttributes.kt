/*
 * Immutable bundle of a customer's offer and membership flags, integer reward totals, and a list
 * of CashOffer entries.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class CustomerAttributes(
    val cashOffer: List<CashOffer>,
    val geCardHolder: Boolean,
    val hasOffers: Boolean,
    val mtlMember: Boolean,
    val mtlMemberId: String,
    val mtlTotalRewardValue: Int,
    val ocaPreapproved: Boolean,
    val offerBrands: String,
    val tier: String,
    val totalRewardValue: Int
)
