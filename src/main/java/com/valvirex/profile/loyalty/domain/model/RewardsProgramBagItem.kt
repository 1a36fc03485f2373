/*
 * Holds one reward's status text and activity id, either of which may be null.
 */
package com.valvirex.profile.loyalty.domain.model

data class RewardsProgramBagItem(
  val rewardStatus: String?,
  val rewardActivityId: String?
)
