/*
 * Converts between the domain claim-reward types and the data-layer request and response models by
 * copying fields one to one.
 */
package com.valvirex.profile.loyalty.data.mapper

import com.valvirex.profile.loyalty.data.model.ClaimRewardRequest
import com.valvirex.profile.loyalty.data.model.ClaimRewardResponse
import com.valvirex.profile.loyalty.domain.model.ClaimReward
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo

class ClaimRewardMapper {
    /**
     * No value is checked or converted here, and each field keeps the same name on both sides.
     */
    fun toRequest(claimRewardInfo: ClaimRewardInfo): ClaimRewardRequest {
        return ClaimRewardRequest(
            externalCustomerId = claimRewardInfo.externalCustomerId,
            loyaltyMemberId = claimRewardInfo.loyaltyMemberId,
            market = claimRewardInfo.market,
            brand = claimRewardInfo.brand,
            channel = claimRewardInfo.channel,
            rewardProgramCode = claimRewardInfo.rewardProgramCode,
            rewardActivityId = claimRewardInfo.rewardActivityId,
            pointsValue = claimRewardInfo.pointsValue
        )
    }

    /**
     * Keeps just the reward activity id from the response.
     */
    fun toDomain(response: ClaimRewardResponse): ClaimReward {
        return ClaimReward(rewardActivityId = response.rewardActivityId)
    }
}
