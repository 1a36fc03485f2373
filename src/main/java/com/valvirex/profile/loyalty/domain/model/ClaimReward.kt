/*
 * Carries a single reward activity identifier as an immutable value with data-class equality.
 */
package com.valvirex.profile.loyalty.domain.model

data class ClaimReward(
    val rewardActivityId: String,
)
