/*
 * Wraps the claim-reward repository call as a single invokable operation whose headers default to
 * null. The repository flow first passes through catchWithUnknownError. flowOn then moves both the
 * repository work and that operator onto the injected dispatcher, which is IO by default. Finally,
 * conflate lets a slow collector see only the newest result.
 */
package com.valvirex.profile.loyalty.domain.usecase

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.domain.model.ClaimReward
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders
import com.valvirex.profile.loyalty.domain.repository.ClaimRewardRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ClaimRewardUseCase(
    private val repository: ClaimRewardRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    operator fun invoke(
        claimRewardInfo: ClaimRewardInfo,
        headers: LoyaltyAPIHeaders? = null
    ): Flow<Result<ClaimReward, Error>> =
        repository.fetchClaimRewardServiceData(claimRewardInfo, headers)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
}
