/*
 * Implements ClaimRewardDataSource in three steps. It maps the domain claim info to a request body
 * and builds the Retrofit call with the caller's optional headers. The inherited
 * makeCallWithTransformation then runs the call and maps the response back into a domain
 * ClaimReward.
 */
package com.valvirex.profile.loyalty.data.remote

import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.data.mapper.ClaimRewardMapper
import com.valvirex.profile.loyalty.domain.model.ClaimReward
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders

internal class ClaimRewardDataSourceImpl(
    private val claimRewardApi: ClaimRewardApi,
    private val mapper: ClaimRewardMapper
) : ErrorHandlerDataSource(), ClaimRewardDataSource {

    override fun getClaimReward(
        claimRewardInfo: ClaimRewardInfo,
        headers: LoyaltyAPIHeaders?
    ): Result<ClaimReward, Error> {
        // A null headers object leaves the language and preview values null, so those headers are
        // not sent, while client-id and correlation-Id take the interface defaults.
        return makeCallWithTransformation(
            claimRewardApi.getClaimReward(
                request = mapper.toRequest(claimRewardInfo),
                acceptLanguage = headers?.acceptLanguage,
                previewType = headers?.previewType
            )
        ) { response ->
            mapper.toDomain(response)
        }
    }
}
