/*
 * Declares the Retrofit endpoint that posts a claim-reward request and returns an unexecuted Call
 * for ClaimRewardDataSourceImpl to run.
 */
package com.valvirex.profile.loyalty.data.remote

import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import com.valvirex.profile.loyalty.data.model.ClaimRewardRequest
import com.valvirex.profile.loyalty.data.model.ClaimRewardResponse
import java.util.UUID
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

private const val CLAIM_REWARD_API = "/loyalty_marketplace_rewards/v1/claim_reward"

interface ClaimRewardApi {
    /**
     * Default arguments are evaluated on every call, so each request gets a fresh random
     * correlation id unless one is passed, and Retrofit leaves out the nullable headers when their
     * value is null.
     */
    @ProtectedDomain
    @POST(CLAIM_REWARD_API)
    fun getClaimReward(
        @Body request: ClaimRewardRequest,
        @Header("client-id") clientId: String = "ANDROID_MOBILE_APP",
        @Header("correlation-Id") correlationId: String = UUID.randomUUID().toString(),
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("previewType") previewType: String?
    ): Call<ClaimRewardResponse>
}
