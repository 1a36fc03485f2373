/*
 * Domain-side contract for obtaining a Retrofit client from a NetworkConfig.
 */
package com.valvirex.common.network.library.domain

import retrofit2.Retrofit

internal interface NetworkClientRepository {

    fun getNetworkClient(networkConfig: NetworkConfig): Retrofit
}
