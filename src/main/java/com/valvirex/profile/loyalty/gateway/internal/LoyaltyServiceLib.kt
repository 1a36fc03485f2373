/*
 * Holds one ServiceLocator for the whole process and builds use cases from it; init stores the
 * Retrofit client that every later getter depends on.
 */
package com.valvirex.profile.loyalty.gateway.internal

import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import retrofit2.Retrofit

object LoyaltyServiceLib {
    private val serviceLocator = ServiceLocator()

    fun init(networkClient: Retrofit) {
        serviceLocator.setNetworkClient(networkClient)
    }

    /**
     * Each call returns a new use case over a newly built repository, since nothing here is
     * cached.
     */
    fun getCustomerBenefitsUseCase(): FetchCustomerBenefitsUseCase {
        return FetchCustomerBenefitsUseCase(
            repository = serviceLocator.provideLoyaltyServiceRepository()
        )
    }

    fun getClaimRewardsUseCase(): ClaimRewardUseCase {
        return ClaimRewardUseCase(
            repository = serviceLocator.provideClaimRewardRepository()
        )
    }
}
