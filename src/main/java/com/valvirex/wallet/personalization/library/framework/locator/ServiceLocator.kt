/*
 * Keeps a Retrofit client and builds the personalization API service from it. setNetworkClient
 * must run first, or the lateinit read in providerPersonalizationService throws.
 */
package com.valvirex.wallet.personalization.library.framework.locator

import com.valvirex.wallet.personalization.library.framework.personalization.PersonalizationCallService
import retrofit2.Retrofit

internal class ServiceLocator {
    private lateinit var networkClient: Retrofit

    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }

    /**
     * Each call creates a new service proxy from the stored client.
     */
    fun providerPersonalizationService(): PersonalizationCallService {
        return networkClient.create(PersonalizationCallService::class.java)
    }
}
