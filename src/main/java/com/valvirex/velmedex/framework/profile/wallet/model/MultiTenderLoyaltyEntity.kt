/*
 * Groups one member's loyalty data. Rewards, member details and points default to empty objects,
 * while tier status, tier tracker and quarterly bonus stay null when absent.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

/**
 * familyOfBrandsBonus defaults to an empty list, but its type also allows null.
 */
data class MultiTenderLoyaltyEntity(
    val rewards: List<MultiTenderLoyaltyRewardEntity> = emptyList(),
    val member: MultiTenderLoyaltyMemberEntity = MultiTenderLoyaltyMemberEntity(),
    val points: MultiTenderLoyaltyPointsEntity = MultiTenderLoyaltyPointsEntity(),
    val tierStatus: MultiTenderLoyaltyTierStatusEntity? = null,
    val tierTracker: MultiTenderLoyaltyTierTrackerEntity? = null,
    val quarterlyBonus: MultiTenderLoyaltyQuarterlyBonusEntity? = null,
    val familyOfBrandsBonus: List<String>? = emptyList()
)
