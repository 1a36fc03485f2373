/*
 * Contract for a claim-reward source: given the claim details and optional headers, it returns a
 * Flow of results that each carry either a ClaimReward or an Error.
 */
package com.valvirex.profile.loyalty.domain.repository

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.domain.model.ClaimReward
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders
import kotlinx.coroutines.flow.Flow

interface ClaimRewardRepository {
    fun fetchClaimRewardServiceData(
        claimRewardInfo: ClaimRewardInfo,
        headers: LoyaltyAPIHeaders?
    ): Flow<Result<ClaimReward, Error>>
}
