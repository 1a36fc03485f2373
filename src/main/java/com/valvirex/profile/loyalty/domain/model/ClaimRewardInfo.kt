/*
 * Groups the customer, market, brand, channel and program identifiers with a reward activity and
 * its points value, all as non-null strings.
 */
package com.valvirex.profile.loyalty.domain.model

data class ClaimRewardInfo(
    val externalCustomerId: String,
    val loyaltyMemberId: String,
    val market: String,
    val brand: String,
    val channel: String,
    val rewardProgramCode: String,
    val rewardActivityId: String,
    val pointsValue: String,
)
