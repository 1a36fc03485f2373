/*
 * Groups a loyalty account's rewards, member, points and brand list; tier status, tier tracker and
 * quarterly bonus may each be null.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class MultiTenderLoyalty(
    val rewards: List<MultiTenderLoyaltyReward>,
    val member: MultiTenderLoyaltyMember,
    val points: MultiTenderLoyaltyPoints,
    val tierStatus: MultiTenderLoyaltyTierStatus?,
    val tierTracker: MultiTenderLoyaltyTierTracker?,
    val quarterlyBonus: MultiTenderLoyaltyQuarterlyBonus?,
    val familyOfBrandsBonus: List<FamilyOfBrands>
)
