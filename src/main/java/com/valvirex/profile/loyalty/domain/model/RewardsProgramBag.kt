/*
 * Counts and finds reward items by status, matching case-insensitively; a null item list counts as
 * empty.
 */
package com.valvirex.profile.loyalty.domain.model

data class RewardsProgramBag(
  val items: List<RewardsProgramBagItem>?
) {
  fun itemsCount(): Int = items?.size ?: 0

  fun anyClaimed(): Boolean =
    items?.any { it.rewardStatus.equals("claimed", ignoreCase = true) } ?: false

  fun countRedeemed(): Int =
    items?.count { it.rewardStatus.equals("redeemed", ignoreCase = true) } ?: 0

  /**
   * Null if nothing is claimed or the first claimed item has no id.
   */
  val firstRewardActivityIdIfClaimed: String?
    get() = items?.firstOrNull { it.rewardStatus.equals("claimed", ignoreCase = true) }?.rewardActivityId
}
