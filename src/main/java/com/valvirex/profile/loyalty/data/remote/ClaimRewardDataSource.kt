/*
 * Abstracts claiming a reward: callers pass the claim details and optional loyalty headers and get
 * back a domain Result holding either a ClaimReward or an Error.
 */
package com.valvirex.profile.loyalty.data.remote

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.domain.model.ClaimReward
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders

interface ClaimRewardDataSource {
    fun getClaimReward(
        claimRewardInfo: ClaimRewardInfo,
        headers: LoyaltyAPIHeaders?
    ): Result<ClaimReward, Error>
}
