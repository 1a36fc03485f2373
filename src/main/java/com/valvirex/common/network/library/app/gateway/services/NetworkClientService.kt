/*
 * Contract for building a Retrofit client from a given NetworkConfig.
 */
package com.valvirex.common.network.library.app.gateway.services

import com.valvirex.common.network.library.domain.NetworkConfig
import retrofit2.Retrofit

interface NetworkClientService {

    fun getNetworkClient(networkConfig: NetworkConfig): Retrofit
}
