/*
 * Data-layer contract for producing a Retrofit client from a NetworkConfig; the repository
 * delegates to it.
 */
package com.valvirex.common.network.library.data

import com.valvirex.common.network.library.domain.NetworkConfig
import retrofit2.Retrofit

internal interface NetworkClientDataSource {

    fun getNetworkClient(networkConfig: NetworkConfig): Retrofit
}
