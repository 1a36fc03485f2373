/*
 * Public entry point for loyalty features that forwards every call to LoyaltyServiceLib unchanged;
 * init must run before either use-case getter, because the repositories behind them are built from
 * the Retrofit client it stores.
 */
package com.valvirex.profile.loyalty.gateway

import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.gateway.internal.LoyaltyServiceLib
import retrofit2.Retrofit

object LoyaltyServiceClient {

    fun init(networkClient: Retrofit){
        LoyaltyServiceLib.init(networkClient)
    }

    fun getCustomerBenefitsUseCase(): FetchCustomerBenefitsUseCase {
        return LoyaltyServiceLib.getCustomerBenefitsUseCase()
    }

    fun getClaimRewardsUseCase(): ClaimRewardUseCase {
        return LoyaltyServiceLib.getClaimRewardsUseCase()
    }
}
