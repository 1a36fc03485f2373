/*
 * Wires the loyalty data layer by hand: the stored Retrofit client yields API proxies, and each
 * proxy is wrapped with a mapper in a data source and then in a repository. There are two parallel
 * chains, one for customer benefits and one for claiming rewards.
 */
package com.valvirex.profile.loyalty.gateway.internal

import com.valvirex.profile.loyalty.data.mapper.ClaimRewardMapper
import com.valvirex.profile.loyalty.data.mapper.CustomerBenefitsMapper
import com.valvirex.profile.loyalty.data.remote.ClaimRewardApi
import com.valvirex.profile.loyalty.data.remote.ClaimRewardDataSource
import com.valvirex.profile.loyalty.data.remote.ClaimRewardDataSourceImpl
import com.valvirex.profile.loyalty.data.remote.CustomerBenefitsApi
import com.valvirex.profile.loyalty.data.remote.CustomerBenefitsDataSource
import com.valvirex.profile.loyalty.data.remote.CustomerBenefitsDataSourceImpl
import com.valvirex.profile.loyalty.data.repository.ClaimRewardRepositoryImpl
import com.valvirex.profile.loyalty.data.repository.CustomerBenefitsRepositoryImpl
import com.valvirex.profile.loyalty.domain.repository.ClaimRewardRepository
import com.valvirex.profile.loyalty.domain.repository.LoyaltyServiceRepository
import retrofit2.Retrofit

internal class ServiceLocator {
    /**
     * Set only through setNetworkClient; reading it earlier throws
     * UninitializedPropertyAccessException, so any provide call made before init fails.
     */
    private lateinit var networkClient: Retrofit

    /**
     * A later call replaces the client, which affects only repositories built afterwards.
     */
    fun setNetworkClient(client: Retrofit) {
        networkClient = client
    }

    private fun provideLoyaltyService(): CustomerBenefitsApi {
        return networkClient.create(CustomerBenefitsApi::class.java)
    }

    /**
     * Builds the whole chain on each call, so two calls give two independent repositories, each
     * with its own mapper and API proxy.
     */
    fun provideLoyaltyServiceRepository(): LoyaltyServiceRepository {
        val mapper = CustomerBenefitsMapper()
        val api = provideLoyaltyService()
        val source: CustomerBenefitsDataSource = CustomerBenefitsDataSourceImpl(
            customerBenefitsApi = api,
            mapper = mapper
        )
        return CustomerBenefitsRepositoryImpl(source)
    }

    private fun provideClaimRewardService(): ClaimRewardApi {
        return networkClient.create(ClaimRewardApi::class.java)
    }

    /**
     * Same construction as the benefits chain, using the claim-reward API, mapper and data source.
     */
    fun provideClaimRewardRepository(): ClaimRewardRepository {
        val mapper = ClaimRewardMapper()
        val api = provideClaimRewardService()
        val source: ClaimRewardDataSource = ClaimRewardDataSourceImpl(
            claimRewardApi = api,
            mapper = mapper
        )
        return ClaimRewardRepositoryImpl(source)
    }
}
