/*
 * Holds one loyalty marketplace reward's catalogue details and claim state as an immutable value,
 * with a LoyaltyError slot alongside the data.
 */
package com.valvirex.profile.loyalty.domain.model

/**
 * Every field may be null except isClaimableByCustomer and rewardsProgramBag, so consumers must
 * handle absent values; the data class gives value-based equality and copy.
 */
data class MarketplaceReward(
    val brand: String?,
    val channel: String?,
    val rewardType: String?,
    val rewardProgramCode: String?,
    val programStartDate : String?,
    val programEndDate : String?,
    val rewardName: String?,
    val rewardDescription: String?,
    val legalTerms: String?,
    val pointsValue : Int?,
    val rewardPrice : Double?,
    val partnerName: String?,
    val navigationRewardsUrl: String?,
    val navigationMarketplaceUrl: String?,
    val imageListPageUrl: String?,
    val imageDetailsPageUrl: String?,
    val rewardClaimMax: Int?,
    val pointsValueDisplay: String?,
    val userConfirmationDisplayText: String?,
    val badges: List<String>?,
    val isClaimableByCustomer: Boolean,
    val rewardActivityId: String?,
    val rewardClaimedDate: String?,
    val rewardRedeemedDate: String?,
    val partnerRewardCode: String?,
    val rewardStatus: String?,
    val redeemedCount: Int?,
    val rewardsProgramBag: RewardsProgramBag,
    val error: LoyaltyError?
)
