/*
 * Holds tier progress figures by spend and by points, plus an optional error; every field may be
 * null.
 */
package com.valvirex.profile.loyalty.domain.model

data class TierProgressInfo(
  val currentTier: String?,
  val currentTierExpireDate: String?,
  val nextTier: String?,
  val currentSpendAmount: Double?,
  val goalSpendAmount: Double?,
  val differenceSpendAmount: Double?,
  val currentPoints: Int?,
  val goalPoints: Int?,
  val differencePoints: Int?,
  val error: LoyaltyError?
)
