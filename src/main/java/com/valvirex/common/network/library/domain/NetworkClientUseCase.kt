/*
 * Domain use case that returns whatever Retrofit client its repository builds for the given
 * NetworkConfig.
 */
package com.valvirex.common.network.library.domain

import retrofit2.Retrofit

internal class NetworkClientUseCase(private val repository: NetworkClientRepository) {

    fun getNetworkClient(networkConfig: NetworkConfig): Retrofit = repository.getNetworkClient(networkConfig)
}
