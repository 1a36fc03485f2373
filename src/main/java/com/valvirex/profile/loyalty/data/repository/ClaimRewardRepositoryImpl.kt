/*
 * Wraps the claim-reward data source in a cold Flow for the domain ClaimRewardRepository. Nothing
 * is requested until the flow is collected, and each collection makes one new call and emits its
 * single Result.
 */
package com.valvirex.profile.loyalty.data.repository

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.data.remote.ClaimRewardDataSource
import com.valvirex.profile.loyalty.domain.model.ClaimReward
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders
import com.valvirex.profile.loyalty.domain.repository.ClaimRewardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ClaimRewardRepositoryImpl(
    private var claimRewardDataSource: ClaimRewardDataSource
) : ClaimRewardRepository {
    override fun fetchClaimRewardServiceData(
        claimRewardInfo: ClaimRewardInfo,
        headers: LoyaltyAPIHeaders?
    ): Flow<Result<ClaimReward, Error>> = flow {
        // The data-source call runs inside the collector's coroutine, so the collector's
        // dispatcher decides which thread makes the request.
        emit(
            claimRewardDataSource.getClaimReward(
                claimRewardInfo,
                headers
            )
        )
    }
}
